/*
 * Sets up and versions a local WCDB SQLite file that holds tables for images, models, map tiles,
 * groups and group members. onCreate builds the base tables and then runs onUpgrade as if moving
 * from version 1. That way a fresh install and an upgraded one end with the same mapJsonT table
 * and the same unique indexes. deleteDatabaseFile removes the whole file.
 */
package unnamed;

import android.content.Context;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper{

	private static final String DB_NAME = "gzly.db";
	/**
	 * Raising this number makes existing installs run onUpgrade. onUpgrade only does work when the
	 * target is 6, so a new version number needs its own branch there.
	 */
	private static final int DB_VERSION = 6 ;

	private Context context ;

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION, null);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		//照片
		database.execSQL("CREATE TABLE IF NOT EXISTS imageT (id INTEGER UNIQUE , name VARCHAR(20),url VARCHAR(100),local VARCHAR(50))");
		//模型
		database.execSQL("CREATE TABLE IF NOT EXISTS modelT (id INTEGER UNIQUE , name VARCHAR(20),url VARCHAR(100),local VARCHAR(50))");
		//地图图块信息
		database.execSQL("CREATE TABLE IF NOT EXISTS mapItemT (id INTEGER UNIQUE, x INTEGER,y INTEGER,w INTEGER,h INTEGER)");
		//群组
		database.execSQL("CREATE TABLE IF NOT EXISTS groupInfos(krtNo INTEGER,groupId INTEGER,groupName VARCHAR(30),pic VARCHAR(30),remark VARCHAR(100),cover VARCHAR(30),sign VARCHAR(30),isGag INTEGER,insertTime VARCHAR(30))");
		//群成员
		database.execSQL("CREATE TABLE IF NOT EXISTS groupMembers(groupId INTEGER,userId INTEGER,userType VARCHAR(30),userTypeStr VARCHAR(30),groupNickName VARCHAR(50),profilePicture VARCHAR(30))");
		// Runs the version 1 to 6 migration on a fresh database. This creates mapJsonT, which
		// onCreate itself never creates, and adds the unique indexes on the group tables.
		onUpgrade(database, 1, 6);
	}



	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

			// With any target other than 6, nothing is migrated. From version 1 only mapJsonT is
			// created. From versions 2 to 4 the group tables and the vrUrl column are added. From
			// 5 only the shared steps below run.
			if(newVersion==6){
			//数据库版本升级
			if(oldVersion==1){
				//版本1时创建mapJsonT
				db.execSQL("CREATE TABLE IF NOT EXISTS mapJsonT (id INTEGER , lng REAL,lat REAL,jsonFile VARCHAR(20),mapUrl VARCHAR(100),soundUrl VARCHAR(100),vrUrl VARCHAR(100))");
			}else{
				//小于5时需要增加群组、群成员表
				if(oldVersion<5){
					//增加本地群组信息列表、群成员列表
					db.execSQL("CREATE TABLE IF NOT EXISTS groupInfos(krtNo INTEGER,groupId INTEGER,groupName VARCHAR(30),pic VARCHAR(30),remark VARCHAR(100),cover VARCHAR(30),sign VARCHAR(30),isGag INTEGER,insertTime VARCHAR(30))");
					db.execSQL("CREATE TABLE IF NOT EXISTS groupMembers(groupId INTEGER,userId INTEGER,userType VARCHAR(30),userTypeStr VARCHAR(30),groupNickName VARCHAR(50),profilePicture VARCHAR(30))");


					//增加VR场景链接列
					db.execSQL("alter table mapJsonT add column vrUrl text");
				}
			}
			//防止重复数据入库异常
				db.execSQL("DELETE FROM groupInfos");
				// Both group tables are emptied first because an existing duplicate
				// (krtNo,groupId) or (groupId,userId) pair would make the CREATE UNIQUE INDEX
				// statements fail.
				db.execSQL("DELETE FROM groupMembers");
				//创建索引
				db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS GroupInfoT ON groupInfos(krtNo,groupId)");
				db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS groupMembersT ON groupMembers(groupId,userId)");
		}
	}

	/**
	 * Builds the path from the context's database directory and DB_NAME. It returns the boolean
	 * from WCDB's deleteDatabase.
	 */
	public boolean deleteDatabaseFile() {

		return SQLiteDatabase.deleteDatabase(context.getDatabasePath(DB_NAME));

	}

	
	
}
