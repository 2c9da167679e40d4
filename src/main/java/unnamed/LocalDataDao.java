/*
 * Reads and writes the helper's database through one writable handle, which is opened in the
 * constructor and held until close(). It covers map resources in imageT and modelT, where the
 * local path is filled in after a download, plus map tiles, map JSON entries, and cached groups
 * and their members. Single-row saves run in their own transaction. The batch saves compile one
 * statement, reuse it for the whole list inside one transaction, and also push each entry into
 * RongIM's user or group info cache. Several methods take a table name that is formatted straight
 * into the SQL text, while the row values are passed as bound arguments.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteStatement;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.bean.friends.GroupMemberDataBean;
import krt.wid.tour_gz.bean.friends.GroupsFriendBean;
import krt.wid.tour_gz.bean.map.MapBean;

public class LocalDataDao {

	private DatabaseHelper dbHelper;
	/**
	 * Every method shares this handle, so the object must not be used after close().
	 */
	private SQLiteDatabase database ;
	private Context context ;
	
	public LocalDataDao(Context context){
		this.context = context;
		dbHelper  = new DatabaseHelper(context);
		database = dbHelper.getWritableDatabase();
	}


	/**
	 * Writes only id, name and url. Because id is UNIQUE, saving an id that already exists
	 * replaces the whole row. The local column then comes back as NULL until updateLocalPath sets
	 * it again.
	 */
	public void saveBean(MapBean.JsonJsonBean.NewDataBean bean,String tableName){
		try {
			database.beginTransaction();
			Object[] args = new Object[]{bean.getId(),bean.getName(),bean.getUrl()};
			database.execSQL(String.format("INSERT OR REPLACE INTO %s(id,name,url) VALUES(?,?,?)",tableName),args);
			database.setTransactionSuccessful();
		}finally{
			database.endTransaction();
		}
	}
	
	/**
	 * Affects no row when the id is absent; nothing is inserted.
	 */
	public void updateLocalPath(String tableName,int id,String localPath){
		database.execSQL(String.format("UPDATE %s SET local = ? WHERE id = ?",tableName), new Object[]{localPath,id});
	}

	/**
	 * mapItemT.id is UNIQUE, so saving a tile with an existing id replaces its x, y, w and h.
	 */
	public void saveMapItem(MapBean.MapJsonBean.NewDataBeanX bean){

		try {
			database.beginTransaction();
			Object[] args = new Object[]{bean.getId(),bean.getX(),bean.getY(),bean.getW(),bean.getH()};
			database.execSQL("INSERT OR REPLACE INTO mapItemT(id,x,y,w,h) VALUES(?,?,?,?,?)",args);
			database.setTransactionSuccessful();
		}finally{
			database.endTransaction();
		}
	}
	
	

	/**
	 * Returns the open cursor; the caller must close it.
	 */
	public Cursor queryAll(String tableName) {
		return database.rawQuery(String.format("SELECT id,name,url,local FROM %s",tableName), null);
	}

	
	/**
	 * Returns null when no row matches. The id is bound as a string, so "7" finds the row whose
	 * INTEGER id is 7.
	 */
	public MapBean.JsonJsonBean.NewDataBean findBeanById(String id,String tableName){
		Cursor cursor = database.rawQuery(String.format("SELECT id,name,url,local FROM %s WHERE id = ?",tableName), new String[]{id});
		MapBean.JsonJsonBean.NewDataBean NewDataBean = new MapBean.JsonJsonBean.NewDataBean();
		if(cursor.moveToFirst()){
			NewDataBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
			NewDataBean.setName(cursor.getString(cursor.getColumnIndex("name")));
			NewDataBean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
			NewDataBean.setLocal(cursor.getString(cursor.getColumnIndex("local")));
		}else{
			NewDataBean = null;
		}
		cursor.close();
		return NewDataBean ;
	}

	
	/**
	 * name is not unique, so when names repeat, the first row the query returns is used.
	 */
	public MapBean.JsonJsonBean.NewDataBean findBeanByName(String name,String tableName){
		Cursor cursor = database.rawQuery(String.format("SELECT id,name,url,local FROM %s WHERE name = ?",tableName), new String[]{name});
		MapBean.JsonJsonBean.NewDataBean NewDataBean = new MapBean.JsonJsonBean.NewDataBean();
		if(cursor.moveToFirst()){
			NewDataBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
			NewDataBean.setName(cursor.getString(cursor.getColumnIndex("name")));
			NewDataBean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
			NewDataBean.setLocal(cursor.getString(cursor.getColumnIndex("local")));
		}else{
			NewDataBean = null;
		}
		cursor.close();
		return NewDataBean ;
	}
	
	/**
	 * Always reads modelT. On a fresh cursor moveToNext acts like moveToFirst, and the method
	 * returns null when the id is absent.
	 */
	public MapBean.JsonJsonBean.NewDataBean findModelById(int id){
		Cursor cursor = database.rawQuery("SELECT id,name,url,local FROM modelT WHERE id = ?", new String[]{id+""});
		MapBean.JsonJsonBean.NewDataBean NewDataBean  = new MapBean.JsonJsonBean.NewDataBean();
		if(cursor.moveToNext()){
			NewDataBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
			NewDataBean.setName(cursor.getString(cursor.getColumnIndex("name")));
			NewDataBean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
			NewDataBean.setLocal(cursor.getString(cursor.getColumnIndex("local")));
		}else{
			 NewDataBean = null;
		}

		cursor.close();
		
		return NewDataBean;
	}
	
	public List<Integer> listModelIds(){
		Cursor cursor = database.rawQuery("SELECT id FROM modelT", null);
		List<Integer> ids = new ArrayList<Integer>();
		while(cursor.moveToNext()){
			ids.add( cursor.getInt(cursor.getColumnIndex("id")));
		}
		cursor.close();
		
		return ids ;
	}
	
	
	
	/**
	 * Only x, y and id are read back; w and h are left at the bean's defaults.
	 */
	public List<MapBean.MapJsonBean.NewDataBeanX> listMapItems(){
		Cursor cursor = database.rawQuery("SELECT * FROM mapItemT", null);
		List<MapBean.MapJsonBean.NewDataBeanX> items = new ArrayList<MapBean.MapJsonBean.NewDataBeanX>();
		while(cursor.moveToNext()){
			MapBean.MapJsonBean.NewDataBeanX bean = new MapBean.MapJsonBean.NewDataBeanX();
			bean.setX(cursor.getInt(cursor.getColumnIndex("x")));
			bean.setY(cursor.getInt(cursor.getColumnIndex("y")));
			bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
			items.add(bean);
		}
		
		cursor.close();
		
		return items ;
		
	}
	
	/**
	 * Can return several beans for one id because mapJsonT has no unique key. lat and lng are read
	 * as doubles and turned into text, so a stored 113 comes back as "113.0".
	 */
	public List<MapBean.MapJsonBean.NewDataBeanX.JsonlistBean> listMapJsons(int id){
		Cursor cursor = database.rawQuery("SELECT * FROM mapJsonT where id = ?", new String[]{id+""});
		List<MapBean.MapJsonBean.NewDataBeanX.JsonlistBean> jsons = new ArrayList<MapBean.MapJsonBean.NewDataBeanX.JsonlistBean>();
		while(cursor.moveToNext()){
			MapBean.MapJsonBean.NewDataBeanX.JsonlistBean bean = new MapBean.MapJsonBean.NewDataBeanX.JsonlistBean();
			bean.setJsonfile(cursor.getString(cursor.getColumnIndex("jsonFile")));
			bean.setSoundurl(cursor.getString(cursor.getColumnIndex("soundUrl")));
			bean.setLat(cursor.getDouble(cursor.getColumnIndex("lat"))+"");
			bean.setLng(cursor.getDouble(cursor.getColumnIndex("lng"))+"");
			bean.setMapurl(cursor.getString(cursor.getColumnIndex("mapUrl")));
			bean.setVrUrl(cursor.getString(cursor.getColumnIndex("vrUrl")));
			jsons.add(bean);
		}
		
		cursor.close();
		
		return jsons ;
	}
	
	/**
	 * This is a plain INSERT into a table with no unique key, so saving the same entry twice
	 * stores two rows.
	 */
	public void saveMapJson(MapBean.MapJsonBean.NewDataBeanX.JsonlistBean bean){
		try {
			database.beginTransaction();
			Object[] args = new Object[]{bean.getId(),bean.getLng(),bean.getLat(),bean.getJsonfile(),
					bean.getMapurl(),bean.getSoundurl(),bean.getVrUrl()};
			database.execSQL("INSERT INTO mapJsonT(id,lng,lat,jsonFile,mapUrl,soundUrl,vrUrl) VALUES(?,?,?,?,?,?,?)",args);
			database.setTransactionSuccessful();
		}finally{
			database.endTransaction();
		}
	}
		
		public void deleteById(int id,String tableName){
		database.execSQL(String.format("DELETE FROM %s WHERE id= ?",tableName),new Object[]{id});
	}
		
	/**
	 * Unlike clearGroups, this does not VACUUM.
	 */
	public void deleteAllFromTable(String tableName){
		database.execSQL(String.format("DELETE FROM %s",tableName));
	}
		

		
		public Context getContext(){
			return this.context;
		}

	/**
	 * Call this last; every other method here uses the handle it closes.
	 */
	public void close() {
		database.close();
	}

	/**
	 * The unique index on (krtNo,groupId) makes a repeat save replace that user's copy of the
	 * group.
	 */
	public void saveGroup(Integer krtNO, GroupsFriendBean bean){

		try {
			database.beginTransaction();
			Object[] args = new Object[]{krtNO,bean.getGroupId(),bean.getGroupName(),
					bean.getPic(),bean.getRemark(),bean.getCover(),
					bean.getSign(), bean.getIsGag(),bean.getInsertTime()};
			database.execSQL("INSERT OR REPLACE INTO groupInfos (krtNo,groupId,groupName,pic,remark,cover,sign,isGag,insertTime) VALUES(?,?,?,?,?,?,?,?,?)",args);
			database.setTransactionSuccessful();
		}finally{
			database.endTransaction();
		}
	}

	/**
	 * Never returns null. When no row matches, the new bean is returned unfilled, which
	 * deleteGroup checks through getGroupId.
	 */
	public GroupsFriendBean findGroup(Integer KRTno, Integer groupId){
		GroupsFriendBean bean = new GroupsFriendBean();
		Cursor cursor = database.rawQuery("SELECT * FROM groupInfos where krtNo = ? and groupId = ?", new String[]{KRTno+"",groupId+""});
		if(cursor.moveToFirst()){
			bean.setGroupId(cursor.getInt(cursor.getColumnIndex("groupId")));
			bean.setGroupName(cursor.getString(cursor.getColumnIndex("groupName")));
			bean.setPic(cursor.getString(cursor.getColumnIndex("pic")));
			bean.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
			bean.setCover(cursor.getString(cursor.getColumnIndex("cover")));
			bean.setSign(cursor.getString(cursor.getColumnIndex("sign")));
			bean.setIsGag(cursor.getString(cursor.getColumnIndex("isGag")));
			bean.setInsertTime(cursor.getString(cursor.getColumnIndex("insertTime")));
		}

		cursor.close();
		return bean;
	}

	/**
	 * Rows whose groupId reads as 0 are left out of the list.
	 */
	public List<GroupsFriendBean> listGroupsByKrtNo(Integer krtNo){
		List<GroupsFriendBean> list = new ArrayList<>();
		Cursor cursor = database.rawQuery("SELECT * FROM groupInfos where krtNo = ?", new String[]{krtNo+""});
		while(cursor.moveToNext()){
			GroupsFriendBean bean = new GroupsFriendBean();
			bean.setGroupId(cursor.getInt(cursor.getColumnIndex("groupId")));
			bean.setGroupName(cursor.getString(cursor.getColumnIndex("groupName")));
			bean.setPic(cursor.getString(cursor.getColumnIndex("pic")));
			bean.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
			bean.setCover(cursor.getString(cursor.getColumnIndex("cover")));
			bean.setSign(cursor.getString(cursor.getColumnIndex("sign")));
			bean.setIsGag(cursor.getString(cursor.getColumnIndex("isGag")));
			bean.setInsertTime(cursor.getString(cursor.getColumnIndex("insertTime")));
			if(bean.getGroupId()!=0)
				list.add(bean);
		}
		cursor.close();

		return list;
	}

	/**
	 * The unique index on (groupId,userId) makes a repeat save replace that member's row.
	 */
	public void saveGroupMember(Integer groupId,GroupMemberDataBean bean){

		try {
			database.beginTransaction();
			Object[] args = new Object[]{groupId,bean.getUserId(),bean.getUserType(),
					bean.getUserTypeStr(),bean.getNickname(),bean.getProfilePicture()
			};
			database.execSQL("INSERT OR REPLACE INTO groupMembers (groupId,userId,userType,userTypeStr,groupNickName,profilePicture) VALUES(?,?,?,?,?,?)",args);
			database.setTransactionSuccessful();
		}finally{
			database.endTransaction();
		}
	}

	/**
	 * setTransactionSuccessful is reached only after every row has been inserted, so an exception
	 * on any member rolls back the whole list. The inner finally still closes the statement.
	 * RongIM's cache is refreshed before each row is bound, so members already refreshed stay in
	 * that cache even when the insert is rolled back.
	 */
	public void saveGroupMembers(Integer groupId,List<GroupMemberDataBean> list){

		try {
			database.beginTransaction();
			//这之后操作的都是同一个 statement
			SQLiteStatement statement=	database.compileStatement("INSERT OR REPLACE INTO groupMembers (groupId,userId,userType,userTypeStr,groupNickName,profilePicture) VALUES(?,?,?,?,?,?)");
			try {
			for (int i = 0; i < list.size(); i++) {
				//更新融云缓存中的群成员信息
				GroupMemberDataBean bean = list.get(i);
				// The same toString of the profile picture is used here for the Uri and below for
				// column 6.
				RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getUserId(), bean.getNickname(), Uri.parse((bean.getProfilePicture()).toString())));

				//先bindString设置值
				statement.bindString(1,groupId+"");
				statement.bindString(2,bean.getUserId());
				statement.bindString(3,bean.getUserType());
				statement.bindString(4,bean.getUserTypeStr());
				statement.bindString(5,bean.getNickname());
				statement.bindString(6,(bean.getProfilePicture()).toString());
				//执行插入
				statement.executeInsert();
			}
			} finally {
				statement.close();
			}
			database.setTransactionSuccessful();
		}finally{
			database.endTransaction();
		}
		}

		/**
		 * Works like saveGroupMembers: one transaction and one reused statement, with the cache
		 * refreshed per group. A null pic becomes an empty string, both for the RongIM Group and
		 * for the stored row.
		 */
		public void saveGroups(List<GroupsFriendBean> list,Integer krtNo){
			try {
				database.beginTransaction();
				//这之后操作的都是同一个 statement
				SQLiteStatement statement=	database.compileStatement("INSERT OR REPLACE  INTO groupInfos (krtNo,groupId,groupName,pic,remark,cover,sign,isGag,insertTime) VALUES(?,?,?,?,?,?,?,?,?)");
				try {
				for (int i = 0; i < list.size(); i++) {
					GroupsFriendBean bean = list.get(i);
					RongIM.getInstance().refreshGroupInfoCache(new Group(bean.getGroupId()+"", bean.getGroupName(),Uri.parse(bean.getPic() == null ? "" : bean.getPic())));
					//先bindString设置值
					statement.bindString(1,krtNo+"");
					statement.bindString(2,bean.getGroupId()+"");
					statement.bindString(3,bean.getGroupName());
					statement.bindString(4,bean.getPic() == null ? "" : bean.getPic());
					statement.bindString(5,bean.getRemark());
					statement.bindString(6,bean.getCover());
					statement.bindString(7,bean.getSign());
					statement.bindString(8,bean.getIsGag());
					statement.bindString(9,bean.getInsertTime());
					//执行插入
					statement.executeInsert();
				}
				} finally {
					statement.close();
				}
				database.setTransactionSuccessful();
			}finally{
				database.endTransaction();
			}
		}


	public void deleteGroupMember(Integer userId,Integer groupId){

		database.execSQL("DELETE FROM groupMembers where userId = ? and groupId = ?",new Object[]{userId,groupId});
	}

	/**
	 * Reads the members first and deletes and vacuums only when that list is non-empty.
	 * listGroupMembers drops members whose userId is "0", so a group whose rows all have userId
	 * "0" is left as it is.
	 */
	public void deleteMembersOfGroup(Integer groupId){
		List<GroupMemberDataBean> oldList = listGroupMembers(groupId);
		if(oldList!=null&&!oldList.isEmpty()){
				database.execSQL("DELETE FROM groupMembers where groupId = ?",new Object[]{groupId});
				// VACUUM rebuilds the file to give back the freed space. SQLite refuses to run it
				// inside an open transaction.
				database.execSQL("VACUUM");//压缩数据库文件
		}
	}

	/**
	 * Deletes only when findGroup filled in a non-zero groupId for this krtNo.
	 */
	public void deleteGroup(Integer KRTno,Integer groupId){
		GroupsFriendBean bean = findGroup(KRTno,groupId);
		if(bean!=null&&bean.getGroupId()!=0) {
			database.execSQL("DELETE FROM groupInfos where krtNo = ? and groupId = ?", new Object[]{KRTno, groupId});
		}
	}

	public void deleteGroupsByKrtNo(Integer krtNo){

		database.execSQL("DELETE FROM groupInfos where krtNo = ?",new Object[]{krtNo});
	}

	/**
	 * Unlike clearGroupMembers, this also compacts the file.
	 */
	public void clearGroups(){
		database.execSQL("DELETE FROM groupInfos");
		database.execSQL("VACUUM");//压缩数据库文件
	}

	public void clearGroupMembers(){

		database.execSQL("DELETE FROM groupMembers");
	}

	/**
	 * userId is read as text. Rows whose userId is exactly "0" are skipped.
	 */
	public List<GroupMemberDataBean> listGroupMembers(Integer groupId){

		Cursor cursor = database.rawQuery("SELECT * FROM groupMembers where groupId = ? ", new String[]{groupId+""});
		List<GroupMemberDataBean> list = new ArrayList<>();
		while(cursor.moveToNext()){
			GroupMemberDataBean bean = new GroupMemberDataBean();
			bean.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
			bean.setNickname(cursor.getString(cursor.getColumnIndex("groupNickName")));
			bean.setProfilePicture(cursor.getString(cursor.getColumnIndex("profilePicture")));
			bean.setUserType(cursor.getString(cursor.getColumnIndex("userType")));
			bean.setUserTypeStr(cursor.getString(cursor.getColumnIndex("userTypeStr")));
			if(!(bean.getUserId()).equals("0")){
				list.add(bean);
			}
		}
		cursor.close();

		return list;
	}

	/**
	 * The key is wrapped in % for a substring match. Any % or _ inside the key also act as
	 * wildcards, and SQLite's LIKE ignores case for ASCII letters. Unlike listGroupMembers, rows
	 * with userId "0" are kept.
	 */
	public List<GroupMemberDataBean> searchGroupMembers(Integer groupId,String key){

		Cursor cursor = database.rawQuery("SELECT * FROM groupMembers where groupId = ? and groupNickName like ?", new String[]{groupId+"",  "%"+key+"%"});
		List<GroupMemberDataBean> list = new ArrayList<>();
		while(cursor.moveToNext()){
			GroupMemberDataBean bean = new GroupMemberDataBean();
			bean.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
			bean.setNickname(cursor.getString(cursor.getColumnIndex("groupNickName")));
			bean.setProfilePicture(cursor.getString(cursor.getColumnIndex("profilePicture")));
			bean.setUserType(cursor.getString(cursor.getColumnIndex("userType")));
			bean.setUserTypeStr(cursor.getString(cursor.getColumnIndex("userTypeStr")));
			list.add(bean);
		}
		cursor.close();

		return list;
	}

	/**
	 * When nothing matches, an empty bean is returned instead of null. When a row is found, userId
	 * comes from the argument, not from the row.
	 */
	public GroupMemberDataBean findGroupMember(Integer groupId,String memId){

		Cursor cursor = database.rawQuery("SELECT * FROM groupMembers where groupId = ? and userId = ? ", new String[]{groupId+"",memId});
		GroupMemberDataBean bean = new GroupMemberDataBean();
		if(cursor.moveToFirst()){

			bean.setUserId(memId);
			bean.setNickname(cursor.getString(cursor.getColumnIndex("groupNickName")));
			bean.setProfilePicture(cursor.getString(cursor.getColumnIndex("profilePicture")));
			bean.setUserType(cursor.getString(cursor.getColumnIndex("userType")));
			bean.setUserTypeStr(cursor.getString(cursor.getColumnIndex("userTypeStr")));

		}
		cursor.close();
		return bean;
	}

	/**
	 * Changes only the nickname and the two type columns; profilePicture is kept.
	 */
	public void updateGroupMember(Integer groupId,Integer memId,GroupMemberDataBean bean){

		database.execSQL("UPDATE groupMembers set groupNickName = ? ,userType = ?  , userTypeStr = ? where groupId = ? and userId =?"
				,new Object[]{bean.getNickname(),bean.getUserType(),bean.getUserTypeStr(),groupId,memId});
	}

	/**
	 * Matches on groupId alone, so the group's row is updated for every krtNo that holds it. krtNo
	 * and insertTime are not changed.
	 */
	public void updateGroup(GroupsFriendBean bean){

		database.execSQL("UPDATE groupInfos set groupName = ? ,pic = ? ,remark = ? ,cover = ? , sign = ? ,isGag = ?  where groupId = ?"
				,new Object[]{bean.getGroupName(),bean.getPic(),bean.getRemark(),bean.getCover(),bean.getSign(),bean.getIsGag(),bean.getGroupId()});
	}

}
