/*
 * Dispatches team events to V2NIMTeamListener instances: sync progress, team lifecycle, member
 * changes and join actions. The listeners are kept in one static copy-on-write set that
 * addListener and removeListener edit. Each notify method validates its argument and logs. It then
 * hands ThreadPool.performMainThreadTask a loop that calls the matching listener method with the
 * same arguments. Sync events pass their argument through unchecked. Single-team and join-action
 * events drop null, and member events drop lists that CollectionUtil.isEmpty rejects.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.log.Logger2;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.team.V2NIMTeamListener;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember;
import com.netease.nimlib.thread.ThreadPool;
import com.netease.nimlib.util.CollectionUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class TeamNotificationCenter {

    /**
     * The loop reads the set only when it starts, so a listener registered before a posted task
     * runs still receives that event. A listener that throws ends the loop for those after it.
     */
    private static final CopyOnWriteArraySet<V2NIMTeamListener> teamListeners = new CopyOnWriteArraySet<>();

    /**
     * 添加监听器
     *
     * @param listener 要添加的监听器
     * @return boolean true 表示添加成功， false 表示已经存在
     */
    public static boolean addListener(V2NIMTeamListener listener) {
        // Returns false when the listener is already registered, and the set still holds a single
        // entry for it.
        return teamListeners.add(listener);
    }

    /**
     * 移除监听器
     *
     * @param listener 要移除的监听器
     * @return boolean true 表示移除成功， false 表示未存在
     */
    public static boolean removeListener(V2NIMTeamListener listener) {
        return teamListeners.remove(listener);
    }

    /**
     * 开始同步群资料等数据
     */
    public static void notifySyncStarted() {
        Logger2.debug("V2NIMTeamNotificationCenter", "onSyncStarted");
        ThreadPool.performMainThreadTask(() -> {
            for (V2NIMTeamListener observer : teamListeners) {
                observer.onSyncStarted();
            }
        });
    }

    /**
     * 群资料等数据同步完成
     */
    public static void notifySyncFinished() {
        Logger2.debug("V2NIMTeamNotificationCenter", "onSyncFinished");
        ThreadPool.performMainThreadTask(() -> {
            for (V2NIMTeamListener observer : teamListeners) {
                observer.onSyncFinished();
            }
        });
    }

    /**
     * 群资料等数据同步失败
     */
    public static void notifySyncFailed(V2NIMError error) {
        // No null check here: a null error is logged and passed to each listener as is.
        Logger2.debug("V2NIMTeamNotificationCenter", "onSyncFailed, error: " + error);
        ThreadPool.performMainThreadTask(() -> {
            for (V2NIMTeamListener observer : teamListeners) {
                observer.onSyncFailed(error);
            }
        });
    }

    /**
     * 创建群通知
     */
    public static void notifyTeamCreated(V2NIMTeam team) {
        // A null team is logged as a warning and dropped, so no listener is called.
        if (team == null) {
            Logger2.warn("V2NIMTeamNotificationCenter", "onTeamCreated, teams is null");
            return;
        }
        Logger2.debug("V2NIMTeamNotificationCenter", "onTeamCreated start, team: " + team);
        ThreadPool.performMainThreadTask(() -> {
            for (V2NIMTeamListener observer : teamListeners) {
                observer.onTeamCreated(team);
            }
        });
        // Written right after the task is handed to ThreadPool, so it marks the posting, not that
        // the listeners have finished.
        Logger2.debug("V2NIMTeamNotificationCenter", "onTeamCreated end");
    }

    /**
     * 解散群通知
     */
    public static void notifyTeamDismissed(V2NIMTeam team) {
        if (team == null) {
            Logger2.warn("V2NIMTeamNotificationCenter", "onTeamDismissed, teams is null");
            return;
        }
        // Unlike the other single-team events, this one does not write the team itself to the log.
        Logger2.debug("V2NIMTeamNotificationCenter", "onTeamDismissed start");
        ThreadPool.performMainThreadTask(() -> {
            for (V2NIMTeamListener observer : teamListeners) {
                observer.onTeamDismissed(team);
            }
        });
        Logger2.debug("V2NIMTeamNotificationCenter", "onTeamDismissed end");
    }

    /**
     * 加入群通知
     */
    public static void notifyTeamJoined(V2NIMTeam team) {
        if (team == null) {
            Logger2.warn("V2NIMTeamNotificationCenter", "onTeamJoined, teams is null");
            return;
        }
        Logger2.debug("V2NIMTeamNotificationCenter", "onTeamJoined start,team: " + team);
        ThreadPool.performMainThreadTask(() -> {
            for (V2NIMTeamListener observer : teamListeners) {
                observer.onTeamJoined(team);
            }
        });
        Logger2.debug("V2NIMTeamNotificationCenter", "onTeamJoined end");
    }

    /**
     * 离开群
     */
    public static void notifyTeamLeft(V2NIMTeam team, boolean isKicked) {
        if (team == null) {
            Logger2.warn("V2NIMTeamNotificationCenter", "onTeamLeft, team is null");
            return;
        }
        Logger2.debug("V2NIMTeamNotificationCenter", "onTeamLeft, team: " + team + ", isKicked: " + isKicked);
        ThreadPool.performMainThreadTask(() -> {
            for (V2NIMTeamListener observer : teamListeners) {
                // isKicked goes to every listener unchanged, along with the team.
                observer.onTeamLeft(team, isKicked);
            }
        });
    }

    /**
     * 群信息更新
     */
    public static void notifyTeamInfoUpdated(V2NIMTeam team) {
        if (team == null) {
            Logger2.warn("V2NIMTeamNotificationCenter", "onTeamInfoUpdated, teams is null");
            return;
        }
        Logger2.debug("V2NIMTeamNotificationCenter", "onTeamInfoUpdated start, team: " + team);
        ThreadPool.performMainThreadTask(() -> {
            for (V2NIMTeamListener observer : teamListeners) {
                observer.onTeamInfoUpdated(team);
            }
        });
        Logger2.debug("V2NIMTeamNotificationCenter", "onTeamInfoUpdated end");
    }

    /**
     * 有新成员加入群
     */
    public static void notifyTeamMemberJoined(List<V2NIMTeamMember> members) {
        // Null or empty lists, as judged by CollectionUtil.isEmpty, are dropped with a warning.
        if (CollectionUtil.isEmpty(members)) {
            Logger2.warn("V2NIMTeamNotificationCenter", "onTeamMemberJoined, members is empty");
            return;
        }
        Logger2.debug("V2NIMTeamNotificationCenter", "onTeamMemberJoined start");
        // The count goes to the debug log and each member to the verbose log, so full member
        // details appear only at verbose level. For three members this writes one size line and
        // three member lines.
        Logger2.debug("V2NIMTeamNotificationCenter", "onTeamMemberJoined, members.size: " + members.size());
        for (V2NIMTeamMember member : members) {
            Logger2.verbose("V2NIMTeamNotificationCenter", "onTeamMemberJoined, member = " + member);
        }
        // This end line comes before the task is posted, so here start and end bracket only the
        // logging.
        Logger2.debug("V2NIMTeamNotificationCenter", "onTeamMemberJoined end");
        ThreadPool.performMainThreadTask(() -> {
            for (V2NIMTeamListener observer : teamListeners) {
                // Listeners receive the caller's list object, which nothing here copies.
                observer.onTeamMemberJoined(members);
            }
        });
    }

    /**
     * 群成员被踢出群
     */
    public static void notifyTeamMemberKicked(String operateAccountId, List<V2NIMTeamMember> members) {
        // Only the members list is checked; operateAccountId may be null and is logged and passed
        // on as given.
        if (CollectionUtil.isEmpty(members)) {
            Logger2.warn("V2NIMTeamNotificationCenter", "onTeamMemberKicked, members is empty");
            return;
        }
        Logger2.debug("V2NIMTeamNotificationCenter", "onTeamMemberKicked start");
        Logger2.debug("V2NIMTeamNotificationCenter", "onTeamMemberKicked, operateAccountId: " + operateAccountId + " members.size: " + members.size());
        for (V2NIMTeamMember member : members) {
            Logger2.verbose("V2NIMTeamNotificationCenter", "onTeamMemberKicked, member = " + member);
        }
        Logger2.debug("V2NIMTeamNotificationCenter", "onTeamMemberKicked end");
        ThreadPool.performMainThreadTask(() -> {
            for (V2NIMTeamListener observer : teamListeners) {
                observer.onTeamMemberKicked(operateAccountId, members);
            }
        });
    }

    /**
     * 群成员主动退群
     */
    public static void notifyTeamMemberLeft(List<V2NIMTeamMember> members) {
        if (CollectionUtil.isEmpty(members)) {
            // The log text in this method says onTeamMemberLeave, while the listener method called
            // is onTeamMemberLeft.
            Logger2.warn("V2NIMTeamNotificationCenter", "onTeamMemberLeave, members is empty");
            return;
        }
        Logger2.debug("V2NIMTeamNotificationCenter", "onTeamMemberLeave start");
        Logger2.debug("V2NIMTeamNotificationCenter", "onTeamMemberLeave, members.size: " + members.size());
        for (V2NIMTeamMember member : members) {
            Logger2.verbose("V2NIMTeamNotificationCenter", "onTeamMemberLeave, member = " + member);
        }
        Logger2.debug("V2NIMTeamNotificationCenter", "onTeamMemberLeave end");
        ThreadPool.performMainThreadTask(() -> {
            for (V2NIMTeamListener observer : teamListeners) {
                observer.onTeamMemberLeft(members);
            }
        });
    }

    /**
     * 群成员信息更新
     */
    public static void notifyTeamMemberInfoUpdated(List<V2NIMTeamMember> members) {
        // Same checks as the other member events: an empty list is dropped with a warning.
        if (CollectionUtil.isEmpty(members)) {
            Logger2.warn("V2NIMTeamNotificationCenter", "onTeamMemberInfoUpdated, members is empty");
            return;
        }
        Logger2.debug("V2NIMTeamNotificationCenter", "onTeamMemberInfoUpdated start");
        Logger2.debug("V2NIMTeamNotificationCenter", "onTeamMemberInfoUpdated, members.size: " + members.size());
        for (V2NIMTeamMember member : members) {
            Logger2.verbose("V2NIMTeamNotificationCenter", "onTeamMemberInfoUpdated, member = " + member);
        }
        Logger2.debug("V2NIMTeamNotificationCenter", "onTeamMemberInfoUpdated end");
        ThreadPool.performMainThreadTask(() -> {
            for (V2NIMTeamListener observer : teamListeners) {
                observer.onTeamMemberInfoUpdated(members);
            }
        });
    }

    /**
     * 收到入群操作通知
     */
    public static void notifyReceiveTeamJoinActionInfo(V2NIMTeamJoinActionInfo joinActionInfo) {
        // A null join action is dropped with a warning, and no listener is called.
        if (joinActionInfo == null) {
            Logger2.warn("V2NIMTeamNotificationCenter", "onReceiveTeamJoinActionInfo, joinActionInfo is null");
            return;
        }
        Logger2.debug("V2NIMTeamNotificationCenter", "onReceiveTeamJoinActionInfo, joinActionInfo: " + joinActionInfo);
        ThreadPool.performMainThreadTask(() -> {
            for (V2NIMTeamListener observer : teamListeners) {
                observer.onReceiveTeamJoinActionInfo(joinActionInfo);
            }
        });
    }

}
