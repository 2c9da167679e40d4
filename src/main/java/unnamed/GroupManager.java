/*
 * Wraps the group and user endpoints of the server and keeps two caches in step with them: the
 * local store in GroupController and the RongIM user and group info caches. Each request sends the
 * token from AppPreferences and answers asynchronously, either through a ResultCallback or by
 * writing to the caches. The sync methods chain calls: a cache lookup, then a detail request when
 * the cached entry has no name, then a cache write, and for members a further user lookup for the
 * picture. Methods built on MCallBack cast the stored context to Activity, so that context must be
 * one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.bean.GroupType;
import krt.wid.tour_gz.bean.friends.GroupDetailBean;
import krt.wid.tour_gz.bean.friends.GroupMemberDataBean;
import krt.wid.tour_gz.bean.friends.GroupMemberDetailBean;
import krt.wid.tour_gz.bean.friends.GroupQueryBean;
import krt.wid.tour_gz.bean.friends.GroupsFriendBean;

public class GroupManager {

    private Context context;
    private AppPreferences userSession;
    private GroupController groupCache;
    private LocalDataDao friendCache;

    /**
     * Created lazily by getInstance with the first context passed in; contexts given on later
     * calls are ignored.
     */
    private static GroupManager instance;

    public static GroupManager getInstance(Context context) {
        if (instance == null) {
            instance = new GroupManager(context);
        }
        return instance;
    }

    public GroupManager(Context context) {
        this.context = context;
        userSession = new AppPreferences(context);
        groupCache = new GroupController(context);
        friendCache = new LocalDataDao(context);
    }

    /**
     * Resolves a user's role in a group. The callback gets the parsed user type of the matching
     * entry, or 99 when userId is not among the returned members; for example, an entry with
     * userType "2" yields 2. A failed response shows the server message and never calls the
     * callback.
     */
    public void queryUserType(String groupId, String userId, final ResultCallback<Integer> callback) {
        OkGo.<Result<List<GroupType>>>post(ServerConfig.apiUrl("group/usergm/query"))
                .params("token", userSession.getToken())
                .params("groupId", groupId + "")
                .execute(new JsonCallback<Result<List<GroupType>>>() {

                    @Override
                    public void onSuccess(Response<Result<List<GroupType>>> response) {
                        Result<List<GroupType>> body = response.body();
                        if (body.isSuccess()) {
                            //查看是否在群列表中
                            int type = 99;
                            for (GroupType dt : body.data) {
                                if (dt.getUserId().equals(userId)) {
                                    type = Integer.valueOf(dt.getUserType());
                                    break;
                                }
                            }
                            if (callback != null) {
                                callback.onResult(type);
                            }
                        } else {
                            ToastUtil.showToast(context, body.msg);
                        }
                    }
                });
    }


    /**
     * Delivers the user data for a krtNo to callback; failures never call it.
     */
    public void fetchUserInfo(String userId, final ResultCallback<SourceBean.SourceDataBean> callback) {
        fetchUserByKrtNo(0, userId, null, "", callback);
    }

    /**
     * Refreshes a member's picture from the user endpoint, then updates RongIM and the group
     * cache; groupId must be numeric.
     */
    public void refreshMemberInfo(final String groupId, final GroupMemberDataBean groupMember) {
        fetchUserByKrtNo(1, groupMember.getUserId(), groupMember, groupId, null);
    }

    /**
     * type selects what happens on success. With 0 the user data goes to callback, which must then
     * be non-null. With 1 groupMember is updated, and subType must hold the numeric group id. Any
     * other type, and every failed response, does nothing.
     */
    public void fetchUserByKrtNo(final int type, String krtNo,
                                 final GroupMemberDataBean groupMember, final String subType,
                                 final ResultCallback<SourceBean.SourceDataBean> callback) {

        OkGo.<Result<SourceBean.SourceDataBean>>get(ServerConfig.userUrl("selectUserByKrtNo"))
                .headers("token", userSession.getToken())
                .params("krtNo", krtNo)
                .execute(new JsonCallback<Result<SourceBean.SourceDataBean>>() {
                    @Override
                    public void onSuccess(Response<Result<SourceBean.SourceDataBean>> response) {
                        Result<SourceBean.SourceDataBean> body = response.body();
                        if (body.isSuccess()) {
                            if (type == 0) {
                                callback.onResult(body.data);
                            } else if (type == 1) {
                                // The value of getEndTime serves as the picture URI, or an empty
                                // string when it is null. The same value goes to RongIM so its
                                // cached avatar matches the stored member.
                                groupMember.setProfilePicture(body.data.getEndTime() == null ? "" : body.data.getEndTime());
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(groupMember.getUserId(), groupMember.getNickname(),
                                        Uri.parse(body.data.getEndTime() == null ? "" : body.data.getEndTime())
                                ));

                                // subType is parsed as the group id here, so a non-numeric value
                                // throws.
                                groupCache.updateMember(Integer.valueOf(subType), groupMember);
                            }
                        }
                    }
                });
    }

    /**
     * Refreshes the cached member list of a group, with no callback.
     */
    public void queryGroupMembers(String groupId) {
        loadGroupMembers(groupId, 0, null);
    }

    /**
     * With action 0 the members are written to the group cache, and an empty member list leaves
     * the cache untouched. Any other action passes the result to the callback instead, if one is
     * given.
     */
    public void loadGroupMembers(String groupId, int action, final ResultCallback<GroupQueryBean> callback) {
        OkGo.<Result<GroupQueryBean>>post(ServerConfig.apiUrl("group/user/query"))
                .params("token", userSession.getToken())
                .params("groupId", groupId)
                .execute(new MCallBack<Result<GroupQueryBean>>((Activity) context, false) {
                    @Override
                    public void onSuccess(Response<Result<GroupQueryBean>> response) {
                        Result<GroupQueryBean> body = response.body();
                        if (body.isSuccess()) {
                            if (action == 0) {
                                if (!body.data.getUserData().isEmpty()) {
                                    groupCache.saveMembers(Integer.valueOf(groupId), body.data.getUserData());
                                }
                            } else {
                                if (callback != null) {
                                    callback.onResult(body.data);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sends one quit request per user, to group/quit when action is 0 and to group/quitMst
     * otherwise. The requests run in parallel. The callback gets true only when the request for
     * the last list entry succeeds, whatever happened to the others. An empty list sends nothing
     * and never calls back.
     */
    public void quitGroup(String groupId, List<GroupMemberDataBean> userList, int action, final ResultCallback<Boolean> callback) {
        for (int idx = 0; idx < userList.size(); idx++) {
            final int current = idx;
            OkGo.<Result<Object>>post(ServerConfig.apiUrl((action == 0 ? "group/quit" : "group/quitMst")))
                    .params("token", userSession.getToken())
                    .params("userId", userList.get(idx).getUserId())
                    .params("nickname", userList.get(idx).getNickname())
                    .params("groupId", groupId)
                    .execute(new JsonCallback<Result<Object>>() {
                        @Override
                        public void onSuccess(Response<Result<Object>> response) {
                            Result<Object> body = response.body();
                            if (body.isSuccess()) {
                                if (current == userList.size() - 1) {
                                    callback.onResult(true);
                                }
                            } else {
                                ToastUtil.showToast(context, body.msg);
                            }
                        }

                    });
        }
    }

    public void fetchGroupMemberDetail(String krtNo, String groupId, final ResultCallback<GroupMemberDetailBean> callback) {
        OkGo.<Result<GroupMemberDetailBean>>post(ServerConfig.apiUrl("group/user/detail"))
                .params("token", userSession.getToken())
                .params("krtNo", krtNo)
                .params("groupId", groupId)
                .execute(new JsonCallback<Result<GroupMemberDetailBean>>() {
                    @Override
                    public void onSuccess(Response<Result<GroupMemberDetailBean>> response) {
                        Result<GroupMemberDetailBean> result = response.body();
                        if (result.isSuccess()) {
                            // Failures are dropped silently, so the callback may never run.
                            callback.onResult(result.data);
                        }
                    }
                });
    }

    /**
     * Fills in a member that is missing from the local cache or cached without a nickname. Its
     * detail is fetched and the group nickname is preferred over the plain nickname.
     * refreshMemberInfo then looks up the picture and writes the member to RongIM and the cache. A
     * member already cached with a nickname causes no request.
     */
    public void syncGroupMember(final String userId, final String groupId) {
        groupCache.fetchMember(groupId, userId, new GroupController.Callback<GroupMemberDataBean>() {
            @Override
            public void onResult(GroupMemberDataBean groupMember) {
                if (groupMember == null || groupMember.getNickname() == null) {
                    fetchGroupMemberDetail(userId, groupId, new ResultCallback<GroupMemberDetailBean>() {
                        @Override
                        public void onResult(GroupMemberDetailBean groupMemberDetail) {
                            GroupMemberDataBean groupMember = new GroupMemberDataBean();
                            groupMember.setUserId(userId);
                            groupMember.setNickname(TextUtils.isEmpty(groupMemberDetail.getGroupnickname()) ? groupMemberDetail.getNickname() : groupMemberDetail.getGroupnickname());
                            groupMember.setUserTypeStr(groupMemberDetail.getRoletype());
                            groupMember.setUserType(groupMemberDetail.getUserType());
                            refreshMemberInfo(groupId, groupMember);
                        }
                    });
                }
            }
        });
    }

    public void fetchGroupDetail(String groupId, final ResultCallback<GroupDetailBean> callback) {
        OkGo.<Result<GroupDetailBean>>post(ServerConfig.apiUrl("group/detail"))
                .params("token", userSession.getToken())
                .params("groupId", groupId)
                .execute(new JsonCallback<Result<GroupDetailBean>>() {
                    @Override
                    public void onSuccess(Response<Result<GroupDetailBean>> response) {
                        Result<GroupDetailBean> result = response.body();
                        if (result.isSuccess()) {
                            callback.onResult(result.data);
                        }
                    }
                });
    }

    /**
     * Same pattern for a group: only a missing or unnamed cached group triggers a detail request.
     * Its fields are copied into a GroupsFriendBean and stored under the current user's krtNo.
     */
    public void syncGroup(final String groupId) {
        groupCache.fetchGroupByKey(groupId, new GroupController.Callback<GroupsFriendBean>() {
            @Override
            public void onResult(GroupsFriendBean groupInfo) {
                if (groupInfo == null || groupInfo.getGroupName() == null) {
                    fetchGroupDetail(groupId, new ResultCallback<GroupDetailBean>() {
                        @Override
                        public void onResult(GroupDetailBean groupDetail) {
                            GroupsFriendBean friendGroup = new GroupsFriendBean();
                            // groupId must be numeric, since it is parsed to an int here.
                            friendGroup.setGroupId(Integer.valueOf(groupId));
                            friendGroup.setCover(groupDetail.getCover());
                            friendGroup.setGroupName(groupDetail.getGroupName());
                            friendGroup.setPic(groupDetail.getPic());
                            friendGroup.setRemark(groupDetail.getRemark());
                            friendGroup.setSign(groupDetail.getSign());
                            friendGroup.setIsGag(groupDetail.getIsGag());
                            friendGroup.setInsertTime(groupDetail.getInsertTime());

                            // A null picture becomes an empty URI so that RongIM still gets a
                            // group entry.
                            RongIM.getInstance().refreshGroupInfoCache(new Group(
                                    groupId, groupDetail.getGroupName(), Uri.parse(groupDetail.getPic() == null ? "" : groupDetail.getPic())));

                            groupCache.updateGroup(userSession.getUserInfo().getUserVo().getKrtNo(), friendGroup);
                        }
                    });
                }
            }
        });
    }

    /**
     * Needs a logged-in user, since the krtNo comes from the stored user info.
     */
    public void fetchGroups(final ResultCallback<List<GroupsFriendBean>> callback) {
        fetchGroupsByKrtNo(callback, userSession.getUserInfo().getUserVo().getKrtNo() + "");
    }

    /**
     * A failed response shows the server message; the callback is called only on success.
     */
    public void fetchGroupsByKrtNo(final ResultCallback<List<GroupsFriendBean>> callback, String krtNo) {
        OkGo.<Result<List<GroupsFriendBean>>>post(ServerConfig.groupUserUrl("groups"))
                .params("token", userSession.getToken())
                .params("krtNo", krtNo)
                .execute(new MCallBack<Result<List<GroupsFriendBean>>>((Activity) context, false) {
                    @Override
                    public void onSuccess(Response<Result<List<GroupsFriendBean>>> response) {
                        Result<List<GroupsFriendBean>> body = response.body();
                        if (body.isSuccess()) {
                            callback.onResult(body.data);
                        } else {
                            ToastUtil.showToast(context, body.msg);
                        }
                    }
                });
    }

    /**
     * Single-method callback through which each request here delivers its result on success.
     */
    public interface ResultCallback<T> {
        void onResult(T result);
    }
}
