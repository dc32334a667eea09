/*
 * Reads users, credentials and access rights from the acl_ tables and writes audit rows to
 * log_user, all through DbProxy with positional ? parameters passed as strings. Every method
 * catches its own exceptions, logs them through the shared static logger and returns a fallback
 * (null, 0 or an empty map) instead of throwing, so callers must check results. Both rights
 * loaders use one merge scheme: rows granted to the user's groups are read first, then rows
 * attached to the user directly, which can add grants or take group grants away. All writeLog
 * overloads end in the same INSERT.
 */
package com.mimenix.security;

import com.mimenix.security.model.ActionInfor;
import com.mimenix.security.model.EntityObject;
import com.mimenix.security.model.UserInfor;
import com.mimenix.security.model.UserLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

import vg.core.common.StringUtils;
import vg.core.dbproxy.DbProxy;

public class SecurityProxy {

    /**
     * Shared by all static methods; errors are logged with their stack trace and then swallowed.
     */
    static Logger logger = Logger.getLogger(SecurityProxy.class.getName());

    public static UserInfor getUserInfor(int userid) {

        UserInfor userInfor = null;

        try {
            String sqlCommand = "SELECT * FROM `acl_user` WHERE `id` = ?";
            String[] sqlParameters = {String.valueOf(userid)};
            List<Map<String, String>> lstMap = DbProxy.executeQuery(sqlCommand, sqlParameters);

            // If the query yields several rows, each iteration builds a new object, so the last
            // row wins; with no rows the result stays null.
            for (Map<String, String> map : lstMap) {

                userInfor = new UserInfor();
                userInfor.setUserId(map.get("id"));
                userInfor.setFullName(map.get("full_name"));
                userInfor.setEmail(map.get("email"));
                userInfor.setMobile(map.get("mobile"));
                userInfor.setCpid(map.get("cp_id"));

            }

        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);
        }

        // Null means no row for this id or a failed query.
        return userInfor;
    }

    /**
     * Returns the id of the user whose username and password match exactly and who has deleted=0
     * and status=1, or 0 otherwise.
     */
    public static int verifyUser(String userName, String password) {
        try {
            String sqlCommand = "SELECT id FROM acl_user WHERE username=? AND password=? AND deleted=0 AND status=1";
            String[] sqlParameters = {userName, password};
            String id = DbProxy.executeScalar(sqlCommand, sqlParameters);
            // A blank or missing scalar means no matching active account, reported as 0.
            if (StringUtils.isBlank(id)) {
                return 0;
            }

            // A non-numeric id throws NumberFormatException, which the catch turns into 0.
            return Integer.valueOf(id);

        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);

            return 0;
        }
    }

    /**
     * Stores one audit row built from a UserLog; created_time comes from the database clock via
     * NOW(), not from the caller.
     */
    public static void writeLog(UserLog userLog) {
        try {

            String sqlCommand = "INSERT INTO log_user(`action`, `event`, `user_id`, `object_id`, `object_type`, `created_time`, `result`, `information`, `ip`, `description`) VALUES(?, ?, ?, ?, ?, NOW(), ?, ?, ?, ?)";
            // Order must match the column list: nine values for nine ? markers, with created_time
            // skipped because NOW() fills it.
            String[] sqlParameters = {userLog.getAction(), userLog.getEvent(), userLog.getUserID(), userLog.getObjectID(), userLog.getObjectType(), userLog.getResult(), userLog.getInformation(), userLog.getIP(), userLog.getDescription()};

            DbProxy.executeUpdate(sqlCommand, sqlParameters);

        } catch (Exception ex) {
            // A failed insert is only logged, so the caller's work continues even when the audit
            // row is not written.
            logger.error(ex.getMessage(), ex);
        }
    }

    /**
     * Numeric convenience form: converts event, objectType and result with String.valueOf and
     * stores an empty string as information.
     */
    public static void writeLog(String action, int event, String userId, String objectId, int objectType, int result, String ip, String desc) {

        writeLog(action, String.valueOf(event), userId, objectId, String.valueOf(objectType), String.valueOf(result), "", ip, desc);

    }

    /**
     * Same as the form above, but with caller-supplied information text.
     */
    public static void writeLog(String action, int event, String userId, String objectId, int objectType, int result, String info, String ip, String desc) {

        writeLog(action, String.valueOf(event), userId, objectId, String.valueOf(objectType), String.valueOf(result), info, ip, desc);

    }

    /**
     * Target of both numeric overloads; its SQL and parameter order repeat the UserLog form, so a
     * column change must be made in both places.
     */
    public static void writeLog(String action, String event, String userId, String objectId, String objectType, String result, String info, String ip, String desc) {
        try {

            String sqlCommand = "INSERT INTO log_user(`action`, `event`, `user_id`, `object_id`, `object_type`, `created_time`, `result`, `information`, `ip`, `description`) VALUES(?, ?, ?, ?, ?, NOW(), ?, ?, ?, ?)";
            String[] sqlParameters = {action, event, userId, objectId, objectType, result, info, ip, desc};

            DbProxy.executeUpdate(sqlCommand, sqlParameters);

        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);
        }
    }

    /**
     * Builds the set of entities the user may reach, keyed as entity_type|entity_id; e.g. type 3
     * and id 42 give the key 3|42.
     */
    public static Map<String, EntityObject> getAllEntityObjects(int userId) {

        Map<String, EntityObject> mapEntityObject = new HashMap<String, EntityObject>();

        try {

            // Pass one: rows whose object_id is one of the user's groups and whose object_type is
            // 0.
            String sqlCommandGroup = "SELECT * FROM `acl_entity_object` WHERE `object_id` IN "
                    + "(SELECT group_id FROM `acl_user_group` WHERE user_id =?) AND `object_type` = ?";
            String[] sqlParametersGroup = {String.valueOf(userId), "0"};
            List<Map<String, String>> lstMapGroup = DbProxy.executeQuery(sqlCommandGroup, sqlParametersGroup);

            for (Map<String, String> map : lstMapGroup) {

                // Group rows only grant; a group row whose allow is not 1 is ignored, so one group
                // cannot cancel another group's grant.
                if (map.get("allow").equals("1")) {

                    EntityObject entityObject = new EntityObject();
                    entityObject.setAllow(map.get("allow"));
                    entityObject.setEntityId(map.get("entity_id"));
                    entityObject.setEntityType(map.get("entity_type"));

                    // The same key from several groups collapses to the first row seen.
                    if (!mapEntityObject.containsKey(entityObject.getEntityType() + "|"
                            + entityObject.getEntityId())) {
                        mapEntityObject.put(entityObject.getEntityType() + "|" + entityObject.getEntityId(), entityObject);

                    }
                }
            }

            // Pass two must run after the group pass: rows attached to the user itself,
            // object_type 1, override the group result.
            String sqlCommand = "SELECT * FROM `acl_entity_object` WHERE `object_id` = ? AND `object_type` = ?";
            String[] sqlParameters = {String.valueOf(userId), "1"};

            List<Map<String, String>> lstMap = DbProxy.executeQuery(sqlCommand, sqlParameters);

            for (Map<String, String> map : lstMap) {

                if (map.get("allow").equals("1")) {

                    EntityObject entityObject = new EntityObject();
                    entityObject.setAllow(map.get("allow"));
                    entityObject.setEntityId(map.get("entity_id"));
                    entityObject.setEntityType(map.get("entity_type"));

                    if (!mapEntityObject.containsKey(entityObject.getEntityType() + "|"
                            + entityObject.getEntityId())) {
                        mapEntityObject.put(entityObject.getEntityType() + "|" + entityObject.getEntityId(), entityObject);

                    }

                } else {

                    // A direct non-allow row drops the key even if a group granted it; e.g. a
                    // group allows 3|42, the user row has allow 0, and 3|42 is absent from the
                    // result. A later allow row for the same key in this pass adds it back, since
                    // rows apply in query order.
                    mapEntityObject.remove(map.get("entity_type") + "|" + map.get("entity_id"));

                }

            }

        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);

            // Any failure, including a row whose allow is null, discards partial results so the
            // caller gets an empty map rather than a mix of passes.
            mapEntityObject.clear();
        }

        return mapEntityObject;
    }

    /**
     * Same two-pass merge as getAllEntityObjects, keyed by action name; only actions whose
     * acl_action status is 1 are joined in, so disabled actions never appear.
     */
    public static Map<String, ActionInfor> getAllPermissions(int userId) {
        Map<String, ActionInfor> userPermissionList = new HashMap<String, ActionInfor>();
        try {

            String sqlCommandGroup = "SELECT `acl_action_object`.`allow`,`acl_action`.`name` FROM `acl_action_object` INNER JOIN `acl_action` ON `acl_action_object`.`action_name` = `acl_action`.`name`"
                    + "  WHERE `acl_action`.`status`=1 AND `acl_action_object`.`object_id` IN (SELECT group_id FROM `acl_user_group` WHERE user_id =?) AND `acl_action_object`.`object_type`=?";
            String[] sqlParametersGroup = {String.valueOf(userId), "0"};
            List<Map<String, String>> lstMapGroup = DbProxy.executeQuery(sqlCommandGroup, sqlParametersGroup);

            for (Map<String, String> map : lstMapGroup) {

                // As with entities, group rows can only grant.
                if (map.get("allow").equals("1")) {

                    String actionname = map.get("name");
                    if (!userPermissionList.containsKey(actionname)) {

                        ActionInfor actionInfor = new ActionInfor();
                        actionInfor.setName(actionname);
                        actionInfor.setAllow(map.get("allow"));
                        userPermissionList.put(actionname, actionInfor);
                    }
                }
            }

            String sqlCommand = "SELECT `acl_action_object`.`allow`,`acl_action`.`name` FROM `acl_action_object` INNER JOIN `acl_action` ON `acl_action_object`.`action_name` = `acl_action`.`name`"
                    + "  WHERE `acl_action`.`status`=1 AND `acl_action_object`.`object_id`=? AND `acl_action_object`.`object_type`=?";
            String[] sqlParameters = {String.valueOf(userId), "1"};

            List<Map<String, String>> lstMap = DbProxy.executeQuery(sqlCommand, sqlParameters);

            for (Map<String, String> map : lstMap) {

                // The name is read before the allow check because the deny branch also needs it.
                String actionname = map.get("name");
                if (map.get("allow").equals("1")) {

                    if (!userPermissionList.containsKey(actionname)) {

                        ActionInfor actionInfor = new ActionInfor();
                        actionInfor.setName(actionname);
                        actionInfor.setAllow(map.get("allow"));
                        userPermissionList.put(actionname, actionInfor);
                    }

                } else {

                    // A direct deny removes a group grant for this action name.
                    userPermissionList.remove(actionname);
                }

            }

        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);

            // On error the caller receives no permissions at all.
            userPermissionList.clear();
        }

        return userPermissionList;
    }

}
