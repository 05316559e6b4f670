/*
 * Reports game role events to ad tracking and keeps a static queue of custom events for later
 * delivery. reportRoleEvent merges the role fields into one JSON object and records the role with
 * ReportAPI. It then routes the event to a matching AdTrackManager call or to a generic Orion
 * event. addPendingEvent fills the queue, hasPendingEvents checks it, and flushPending drains it
 * into AdTrackManager.reportCustomEvent.
 */
package com.lanrelor.reunion.report;

import com.lanrelor.reunion.adtrack.AdTrackManager;
import com.lanrelor.reunion.core.constant.RoleEvent;
import com.lanrelor.reunion.core.helper.OrionHelper;
import com.lanrelor.reunion.orion.ReportAPI;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class RoleEventReporter {
    // Custom events queued by addPendingEvent and sent by flushPending
    private static List<PendingEvent> pendingEvents;

    public static void flushPending() {
        if (pendingEvents == null || pendingEvents.isEmpty()) {
            return;
        }

        // Copy, then null the shared list before reporting, so events queued during reporting land
        // in a fresh list for the next flush instead of altering the one being iterated.
        List<PendingEvent> events = new LinkedList<>(pendingEvents);
        pendingEvents = null;
        for (PendingEvent pending : events) {
            AdTrackManager.getInstance().reportCustomEvent(pending.getName(), pending.getTime(), pending.getData());
        }
    }

    public static void reportRoleEvent(RoleEvent event, String roleId, String roleName, int roleLevel, String serverId, String serverName, String stage, long roleEventTime, long fightingCapacity, int vipLevel, JSONObject extraParams) {
        // A null extraParams is replaced, while a non-null one is filled in place, so the caller's
        // object gains these keys and loses earlier values under the same names.
        if (null == extraParams) {
            extraParams = new JSONObject();
        }

        try {
            extraParams.put("RoleEvent", event.getEventName());
            extraParams.put("RoleId", roleId);
            extraParams.put("RoleName", roleName);
            extraParams.put("RoleLevel", roleLevel);
            extraParams.put("ServerId", serverId);
            extraParams.put("ServerName", serverName);
            extraParams.put("Stage", stage);
            extraParams.put("RoleEventTime", roleEventTime);
            extraParams.put("FightingCapacity", fightingCapacity);
            extraParams.put("VipLevel", vipLevel);

            ReportAPI.setRoleInfo(roleId, roleName);

            if (RoleEvent.CREATE_ROLE == event) {
                AdTrackManager.getInstance().reportCreateRoleEvent(roleId, roleName, roleEventTime, extraParams);
            } else if (RoleEvent.LOGIN == event) {
                AdTrackManager.getInstance().reportRoleLoginEvent(roleId, roleName, roleEventTime, extraParams);
            } else if (RoleEvent.LOGOUT == event) {
                AdTrackManager.getInstance().reportRoleLogoutEvent(roleEventTime, extraParams);
            } else if (RoleEvent.LEVEL_UP == event) {
                AdTrackManager.getInstance().reportRoleSetEvent(roleEventTime, extraParams);
            } else {
                OrionHelper.reportEvent("RoleEvent", extraParams);
            }
        } catch (Exception e) {
            ReunionLog.printStackTrace(e);
        }
    }

    public static void addPendingEvent(String name, long time, JSONObject data) {
        if (pendingEvents == null) {
            pendingEvents = new LinkedList<>();
        }
        pendingEvents.add(new PendingEvent(name, time, data));
    }

    public static boolean hasPendingEvents() {
        return pendingEvents != null && !pendingEvents.isEmpty();
    }

    /**
     * The data object is kept by reference, so changes made to it before the flush are what gets
     * reported.
     */
    public static class PendingEvent {
        private String name;
        private long time;
        private JSONObject data;
        public PendingEvent(String name, long time, JSONObject data) {
            this.name = name;
            this.time = time;
            this.data = data;
        }
        public String getName() {
            return name;
        }
        public long getTime() {
            return time;
        }
        public JSONObject getData() {
            return data;
        }
    }
}
