/*
 * Holds the SQL statements for the local cache tables and the group tables as String constants, to
 * be passed to a database for execution. The CREATE statements use IF NOT EXISTS, so running them
 * again on an existing database leaves tables and indexes in place.
 */
package unnamed;

/**
 * imageT and modelT share one layout whose id is UNIQUE and whose local column starts NULL, the
 * condition ResourceSyncManager uses to find files still to download; mapJsonT has no unique
 * constraint on id, so several rows may share an id, while groupInfos and groupMembers get
 * uniqueness only from the composite indexes.
 */
public class SqlConstants {
    /**
     * 创建图片表
     * id为唯一标示
     */
    public static final String createImageTable="CREATE TABLE IF NOT EXISTS imageT (id INTEGER UNIQUE , name VARCHAR(20),url VARCHAR(100),local VARCHAR(50))";
    /**
     * 创建模型表
     */
    public static final String createModelTable="CREATE TABLE IF NOT EXISTS modelT (id INTEGER UNIQUE , name VARCHAR(20),url VARCHAR(100),local VARCHAR(50))";
    /**
     * 创建地图子表
     */
    public static final String createMapItemTable="CREATE TABLE IF NOT EXISTS mapItemT (id INTEGER UNIQUE, x INTEGER,y INTEGER,w INTEGER,h INTEGER)";
    /**
     * 创建地图模型配置表
     */
    public static final String createMapJsonTable="CREATE TABLE IF NOT EXISTS mapJsonT (id INTEGER , lng REAL,lat REAL,jsonFile VARCHAR(20),mapUrl VARCHAR(100),soundUrl VARCHAR(100),vrUrl VARCHAR(100))";
    /**
     * 创建群组表
     */
    public static final String createGroupInfosTable="CREATE TABLE IF NOT EXISTS groupInfos(krtNo INTEGER,groupId INTEGER,groupName VARCHAR(30),pic VARCHAR(30),remark VARCHAR(100),cover VARCHAR(30),sign VARCHAR(30),isGag INTEGER,insertTime VARCHAR(30))";
    /**
     * 创建群组成员表
     */
    public static final String createGroupMembersTable="CREATE TABLE IF NOT EXISTS groupMembers(groupId INTEGER,userId INTEGER,userType VARCHAR(30),userTypeStr VARCHAR(30),groupNickName VARCHAR(50),profilePicture VARCHAR(30))";
    /**
     * 给地图关联模型表添加vr路径
     */
    public static final String addVrUrlColumn="alter table mapJsonT add column vrUrl text";
    /**
     * 群信息联合索引
     */
    public static final String createGroupInfoIndex="CREATE UNIQUE INDEX IF NOT EXISTS GroupInfoT ON groupInfos(krtNo,groupId)";
    /**
     * 群成员联合索引
     */
    public static final String createGroupMembersIndex="CREATE UNIQUE INDEX IF NOT EXISTS groupMembersT ON groupMembers(groupId,userId)";
    /**
     * 清空群信息表
     */
    public static final String deleteGroupInfos="DELETE FROM groupInfos";
    /**
     * 清空群成员表
     */
    public static final String deleteGroupMembers="DELETE FROM groupMembers";
}
