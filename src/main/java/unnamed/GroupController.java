/*
 * Moves reads and writes of the local group store onto RxJava schedulers. Each method wraps its
 * input, or a store read, in an Observable and does the store work in the subscriber. loadGroups
 * and saveMembers first clear old rows in doOnSubscribe, which runs before anything is emitted.
 * Reads deliver their result to a Callback on the main thread. No subscribe call passes an error
 * consumer, so a failure goes to RxJava's global error handler and no Callback fires.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import java.util.List;

import krt.wid.tour_gz.bean.friends.GroupMemberDataBean;
import krt.wid.tour_gz.bean.friends.GroupsFriendBean;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Runs LocalDataDao reads and writes through Observable chains. Reads hand their result to a
 * Callback.
 */
public class GroupController {
    private LocalDataDao groupRepository;
    private AppPreferences userSession;
    private Context context;

    /**
     * Builds its own preferences and store from the context, and keeps the context for the
     * broadcast in updateMemberDetail.
     */
    public GroupController(Context context) {
        super();
        this.context = context;
        userSession = new AppPreferences(context);
        groupRepository = new LocalDataDao(context);
    }

    /**
     * CheckResult is suppressed because the returned Disposable is dropped, so the chain cannot be
     * cancelled once started.
     */
    @SuppressLint("CheckResult")
    public void loadGroups(List<GroupsFriendBean> groups) {
        Observable.create(new ObservableOnSubscribe<List<GroupsFriendBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GroupsFriendBean>> e) throws Exception {
                e.onNext(groups);
                e.onComplete();
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            // Runs on the io thread before the emission, so clearing always precedes the save
            // below.
            @Override
            public void accept(Disposable disposable) throws Exception {
                // 订阅时先清空本地群组数据
                groupRepository.clearGroups();
            }
        }).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribe(new Consumer<List<GroupsFriendBean>>() {
                @Override
                public void accept(List<GroupsFriendBean> groupsFriendBeans) throws Exception {
                    // The user id string is parsed with Integer.valueOf. If it is non-numeric, a
                    // NumberFormatException is thrown, nothing is saved, and the groups stay
                    // cleared.
                    groupRepository.saveGroups(groups, Integer.valueOf(userSession.getUserInfo().getUserVo().getKrtNo()));
                }
            });
    }

    @SuppressLint("CheckResult")
    public void updateMember(int groupId, GroupMemberDataBean member) {
        Observable.create(new ObservableOnSubscribe<GroupMemberDataBean>() {
            @Override
            public void subscribe(ObservableEmitter<GroupMemberDataBean> e) throws Exception {
                e.onNext(member);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribe(new Consumer<GroupMemberDataBean>() {
                @Override
                public void accept(GroupMemberDataBean bean) throws Exception {
                    // Runs once on an io thread; the emitted value and the captured member are the
                    // same object.
                    groupRepository.saveGroupMember(groupId, member);
                }
            });
    }

    @SuppressLint("CheckResult")
    public void saveMembers(int groupId, List<GroupMemberDataBean> members) {
        Observable.create(new ObservableOnSubscribe<List<GroupMemberDataBean>>() {

            @Override
            public void subscribe(ObservableEmitter<List<GroupMemberDataBean>> e) throws Exception {
                // Emits the whole list once; the subscriber ignores the emitted value and writes
                // the captured list.
                e.onNext(members);
                e.onComplete();
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Removes every stored member of the group before the new list is written, so the
                // result replaces the old members rather than merging with them.
                groupRepository.deleteMembersOfGroup(groupId);
            }
        }).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribe(new Consumer<List<GroupMemberDataBean>>() {
                @Override
                public void accept(List<GroupMemberDataBean> groupMemberDataBeans) throws Exception {
                    groupRepository.saveGroupMembers(groupId, members);
                }
            });
    }

    /**
     * The only store work is the member deletion for groupId, run on an io thread.
     */
    public void removeGroup(int groupId) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                e.onNext(groupId);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    groupRepository.deleteMembersOfGroup(groupId);
                }
            });
    }

    @SuppressLint("CheckResult")
    public void fetchGroup(int groupId, int userId, Callback<GroupsFriendBean> callback) {
        Observable.create(new ObservableOnSubscribe<GroupsFriendBean>() {
            @Override
            public void subscribe(ObservableEmitter<GroupsFriendBean> e) throws Exception {

                // If findGroup returns null, RxJava 2 rejects the null emission and the callback
                // is not called.
                e.onNext(groupRepository.findGroup(userId, groupId));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<GroupsFriendBean>() {
                @Override
                public void accept(GroupsFriendBean groupsFriendBean) throws Exception {
                    callback.onResult(groupsFriendBean);
                }
            });
    }

    @SuppressLint("CheckResult")
    public void fetchMembers(int groupId, int mode, String keyword, final Callback<List<GroupMemberDataBean>> callback) {
        Observable.create(new ObservableOnSubscribe<List<GroupMemberDataBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GroupMemberDataBean>> e) throws Exception {
                // Mode 0 lists all members; any other mode filters by keyword.
                if (mode == 0) {
                    e.onNext(groupRepository.listGroupMembers(groupId));
                } else {
                    e.onNext(groupRepository.searchGroupMembers(groupId, keyword));
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<List<GroupMemberDataBean>>() {
                @Override
                public void accept(List<GroupMemberDataBean> member) throws Exception {
                    // An empty list still reaches the callback; a null result never gets this far.
                    callback.onResult(member);
                }
            });
    }

    @SuppressLint("CheckResult")
    public void saveMemberList(List<GroupMemberDataBean> members, final Integer groupId) {
        // Emits members one by one and deletes one stored row per member, using the member's
        // parsed user id and groupId. An empty list does nothing.
        Observable.fromIterable(members)
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribe(new Consumer<GroupMemberDataBean>() {
                @Override
                public void accept(GroupMemberDataBean member) {
                    groupRepository.deleteGroupMember(Integer.valueOf(member.getUserId()), groupId);
                }
            });
    }

    @SuppressLint("CheckResult")
    public void deleteMember(Integer groupId, final Integer userId) {
        // No schedulers are set, so the deletion runs synchronously on the caller's thread before
        // this method returns.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(groupId);
                emitter.onComplete();
            }
        }).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer id) throws Exception {
                groupRepository.deleteGroupMember(id, userId);
            }
        });
    }

    @SuppressLint("CheckResult")
    public void updateMemberDetail(final Integer groupId, final Integer userId, GroupMemberDataBean member) {
        Observable.create(new ObservableOnSubscribe<GroupMemberDataBean>() {
            @Override
            public void subscribe(ObservableEmitter<GroupMemberDataBean> e) throws Exception {
                e.onNext(member);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<GroupMemberDataBean>() {
                @Override
                public void accept(GroupMemberDataBean bmobTousinGroupMemeberDetail1) throws Exception {
                    // Runs on the main thread because of observeOn. The broadcast goes out only
                    // after the update returns, so receivers can read the updated row.
                    groupRepository.updateGroupMember(groupId, userId, bmobTousinGroupMemeberDetail1);

                    Intent intent = new Intent("action.updategroupmemeberdetail");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            });
    }

    @SuppressLint("CheckResult")
    public void updateMemberInfo(final Integer groupId, final Integer userId, final Integer targetGroupId, final GroupMemberDataBean detailBean) {
        // The delete runs on an io thread inside subscribe. The save runs afterwards on the main
        // thread, only once the placeholder is emitted, so the member is removed from groupId
        // before being written under targetGroupId.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                groupRepository.deleteGroupMember(groupId, userId);

                // The string carries no data; it only signals that the delete finished.
                e.onNext("s");
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    groupRepository.saveGroupMember(targetGroupId, detailBean);
                }
            });
    }

    @SuppressLint("CheckResult")
    public void fetchMember(String groupId, String userKey, Callback<GroupMemberDataBean> callback) {
        Observable.create(new ObservableOnSubscribe<GroupMemberDataBean>() {
            @Override
            public void subscribe(ObservableEmitter<GroupMemberDataBean> e) throws Exception {
                // groupId must be numeric text, otherwise Integer.valueOf throws and the callback
                // is not called.
                e.onNext(groupRepository.findGroupMember(Integer.valueOf(groupId), userKey));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<GroupMemberDataBean>() {
                @Override
                public void accept(GroupMemberDataBean groupMemberDataBean) throws Exception {
                    callback.onResult(groupMemberDataBean);
                }
            });
    }

    @SuppressLint("CheckResult")
    public void saveGroup(GroupsFriendBean group) {
        final GroupsFriendBean finalGroup = group;
        Observable.create(new ObservableOnSubscribe<GroupsFriendBean>() {
            @Override
            public void subscribe(ObservableEmitter<GroupsFriendBean> emitter) throws Exception {
                emitter.onNext(finalGroup);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<GroupsFriendBean>() {
                @Override
                public void accept(GroupsFriendBean groupsFriendBean) throws Exception {
                    // updateGroup runs on the main thread, since observeOn moves the subscriber
                    // there.
                    groupRepository.updateGroup(groupsFriendBean);
                }
            });
    }

    @SuppressLint("CheckResult")
    public void updateGroup(final int groupId, GroupsFriendBean group) {
        final GroupsFriendBean finalGroup = group;
        Observable.create(new ObservableOnSubscribe<GroupsFriendBean>() {
            @Override
            public void subscribe(ObservableEmitter<GroupsFriendBean> emitter) throws Exception {
                emitter.onNext(finalGroup);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribe(new Consumer<GroupsFriendBean>() {
                @Override
                public void accept(GroupsFriendBean groupsFriendBean) throws Exception {
                    // Unlike saveGroup, this stores the group under the given groupId and runs on
                    // an io thread.
                    groupRepository.saveGroup(groupId, groupsFriendBean);
                }
            });
    }

    @SuppressLint("CheckResult")
    public void fetchGroupByKey(String groupKey, Callback<GroupsFriendBean> callback) {
        Observable.create(new ObservableOnSubscribe<GroupsFriendBean>() {
            @Override
            public void subscribe(ObservableEmitter<GroupsFriendBean> e) throws Exception {
                // Both the current user's id and groupKey are parsed as integers inside subscribe.
                // Non-numeric text ends the chain with an error instead of reaching the callback.
                e.onNext(groupRepository.findGroup(Integer.valueOf(userSession.getUserInfo().getUserVo().getKrtNo()), Integer.valueOf(groupKey)));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<GroupsFriendBean>() {
                @Override
                public void accept(GroupsFriendBean groupsFriendBean) throws Exception {
                    callback.onResult(groupsFriendBean);
                }
            });
    }

    /**
     * Each fetch method in this class invokes it on the main thread, at most once per call.
     */
    public interface Callback<T> {
        void onResult(T result);
    }
}
