/*
 * Integration tests for SecurityProxy against a live database reached through DbProxy. Each test
 * starts from three users (active, deleted, locked) and one group membership. tearDown removes
 * every row the tests can add, by the reserved id range and the "test." action prefix. The grant
 * tests check that group rows apply first and user rows then override them.
 */
package com.mimenix.security;

import com.mimenix.security.model.UserInfor;
import com.mimenix.security.model.UserLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import vg.core.dbproxy.DbProxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// Runs against the MariaDB database that the README sets up; its rows use ids from 900001 on.
public class SecurityProxyTest {

    /**
     * USER is the active fixture user, and GROUP is the group that acl_user_group links it to.
     */
    private static final int USER = 900001;
    private static final int GROUP = 900010;

    /**
     * The varargs become DbProxy's String array, so each parameter binds as a string by position.
     */
    private static void exec(String sql, String... parameters) throws Exception {
        DbProxy.executeUpdate(sql, parameters);
    }

    @Before
    public void setUp() throws Exception {
        // Cleans first so rows left by an interrupted earlier run cannot clash with these ids.
        tearDown();
        // The rows differ only in deleted and status: 900002 is deleted, and 900003 has status 2.
        // verifyUser refuses both.
        exec("INSERT INTO acl_user(id, username, password, full_name, email, mobile, cp_id, deleted, status) VALUES"
                + " (900001, 'test_ok', 'pw', 'Test User', 'test@example.com', '0900', '7', 0, 1),"
                + " (900002, 'test_deleted', 'pw', 'Deleted', NULL, NULL, NULL, 1, 1),"
                + " (900003, 'test_locked', 'pw', 'Locked', NULL, NULL, NULL, 0, 2)");
        exec("INSERT INTO acl_user_group(user_id, group_id) VALUES (900001, 900010)");
    }

    @After
    public void tearDown() throws Exception {
        exec("DELETE FROM acl_user WHERE id BETWEEN 900001 AND 900003");
        exec("DELETE FROM acl_user_group WHERE user_id = ?", String.valueOf(USER));
        // IN covers both user-level and group-level grants, since both are keyed by object_id.
        exec("DELETE FROM acl_entity_object WHERE object_id IN (?, ?)", String.valueOf(USER), String.valueOf(GROUP));
        exec("DELETE FROM acl_action_object WHERE object_id IN (?, ?)", String.valueOf(USER), String.valueOf(GROUP));
        exec("DELETE FROM acl_action WHERE name LIKE 'test.%'");
        exec("DELETE FROM log_user WHERE user_id = ?", String.valueOf(USER));
    }

    @Test
    public void verifyUserReturnsIdOfActiveUser() {
        assertEquals(USER, SecurityProxy.verifyUser("test_ok", "pw"));
    }

    @Test
    public void verifyUserRefusesDeletedLockedAndWrongPassword() {
        assertEquals(0, SecurityProxy.verifyUser("test_deleted", "pw"));
        assertEquals(0, SecurityProxy.verifyUser("test_locked", "pw"));
        // A wrong password also gives 0, so callers cannot tell it apart from a deleted or locked
        // user.
        assertEquals(0, SecurityProxy.verifyUser("test_ok", "wrong"));
    }

    @Test
    public void getUserInforReadsProfile() {
        UserInfor user = SecurityProxy.getUserInfor(USER);
        // The id comes back as the text "900001", and cp_id 7 comes back as "7".
        assertEquals(Arrays.asList("900001", "Test User", "test@example.com", "0900", "7"),
                Arrays.asList(user.getUserId(), user.getFullName(), user.getEmail(), user.getMobile(), user.getCpid()));
    }

    @Test
    public void getUserInforOfUnknownIdIsNull() {
        // 900009 lies in the reserved range but is never inserted.
        assertNull(SecurityProxy.getUserInfor(900009));
    }

    @Test
    public void writeLogInsertsARowForEachForm() throws Exception {
        UserLog userLog = new UserLog();
        userLog.setAction("a1");
        userLog.setEvent("2");
        userLog.setUserID(String.valueOf(USER));
        userLog.setObjectID("5");
        userLog.setObjectType("3");
        userLog.setResult("1");
        userLog.setInformation("info");
        userLog.setIP("127.0.0.1");
        userLog.setDescription("desc");
        SecurityProxy.writeLog(userLog);
        // These cover the eight-argument int form without information, the nine-argument int form
        // and the all-string form.
        SecurityProxy.writeLog("a2", 2, String.valueOf(USER), "5", 3, 1, "127.0.0.1", "desc");
        SecurityProxy.writeLog("a3", 2, String.valueOf(USER), "5", 3, 1, "info", "127.0.0.1", "desc");
        SecurityProxy.writeLog("a4", "2", String.valueOf(USER), "5", "3", "1", "info", "127.0.0.1", "desc");

        // Ordering by action makes row i the one written with "a" + (i + 1).
        List<Map<String, String>> rows = DbProxy.executeQuery("SELECT * FROM log_user WHERE user_id = ? ORDER BY action",
                new String[]{String.valueOf(USER)});
        assertEquals(4, rows.size());
        for (int i = 0; i < 4; i++) {
            Map<String, String> row = rows.get(i);
            // Only a2 used the form without information, and its column reads back as an empty
            // string, not null.
            assertEquals(Arrays.asList("a" + (i + 1), "2", "5", "3", "1", i == 1 ? "" : "info", "127.0.0.1", "desc"),
                    Arrays.asList(row.get("action"), row.get("event"), row.get("object_id"), row.get("object_type"),
                            row.get("result"), row.get("information"), row.get("ip"), row.get("description")));
        }
    }

    @Test
    public void getAllEntityObjectsAppliesGroupThenUserGrants() throws Exception {
        // Trace: the group allows entities 1 and 2 and denies 3. The user then denies 2 and allows
        // 4. Keys are type|id, leaving "3|1" and "3|4".
        exec("INSERT INTO acl_entity_object(entity_id, entity_type, object_id, object_type, allow) VALUES"
                + " (1, 3, 900010, 0, 1), (2, 3, 900010, 0, 1), (3, 3, 900010, 0, 0),"
                + " (2, 3, 900001, 1, 0), (4, 3, 900001, 1, 1)");
        assertEquals(new HashSet<String>(Arrays.asList("3|1", "3|4")), SecurityProxy.getAllEntityObjects(USER).keySet());
    }

    @Test
    public void getAllPermissionsAppliesGroupThenUserGrantsToActiveActions() throws Exception {
        // test.hidden has status 0, so it must drop out even though both the group and the user
        // allow it.
        exec("INSERT INTO acl_action(name, status) VALUES ('test.view', 1), ('test.edit', 1), ('test.delete', 1),"
                + " ('test.publish', 1), ('test.hidden', 0)");
        // Trace: view is allowed by the group, and edit is allowed by the group but denied by the
        // user. Delete is denied by the group, publish is allowed by the user, and hidden is
        // inactive. Only view and publish remain.
        exec("INSERT INTO acl_action_object(action_name, object_id, object_type, allow) VALUES"
                + " ('test.view', 900010, 0, 1), ('test.edit', 900010, 0, 1), ('test.delete', 900010, 0, 0),"
                + " ('test.hidden', 900010, 0, 1), ('test.edit', 900001, 1, 0), ('test.publish', 900001, 1, 1),"
                + " ('test.hidden', 900001, 1, 1)");
        assertEquals(new HashSet<String>(Arrays.asList("test.view", "test.publish")), SecurityProxy.getAllPermissions(USER).keySet());
    }

    @Test
    public void grantsAreEmptyWhenTheUserRowsCannotBeRead() throws Exception {
        // The group does grant test.edit and entity 2, so an empty result shows that a failed user
        // query empties everything rather than leaving the group grants.
        exec("INSERT INTO acl_action(name, status) VALUES ('test.edit', 1)");
        exec("INSERT INTO acl_action_object(action_name, object_id, object_type, allow) VALUES ('test.edit', 900010, 0, 1)");
        exec("INSERT INTO acl_entity_object(entity_id, entity_type, object_id, object_type, allow) VALUES (2, 3, 900010, 0, 1)");

        // A driver for "jdbc:userfail:" that connects to MariaDB but fails each query that is not the group one.
        Driver driver = (Driver) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Driver.class}, (proxy, method, args) -> {
            // connect returns null for other URLs, which DriverManager takes to mean this driver
            // does not handle them.
            if (!method.getName().equals("connect") || !((String) args[0]).startsWith("jdbc:userfail:")) {
                return null;
            }
            // Swaps the scheme so the real MariaDB driver opens the connection with the same user
            // and password properties.
            Connection connection = DriverManager.getConnection(((String) args[0]).replace("userfail", "mariadb"), (java.util.Properties) args[1]);
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Connection.class}, (p, m, a) -> {
                // Only SQL containing "`object_id` IN", taken to be the group query, passes. If
                // SecurityProxy's SQL text changes, this rule no longer isolates the user query.
                if (m.getName().equals("prepareStatement") && !((String) a[0]).contains("`object_id` IN")) {
                    throw new SQLException("user query failed");
                }
                try {
                    return m.invoke(connection, a);
                } catch (InvocationTargetException ex) {
                    // Unwraps the reflection wrapper so callers see the real SQLException.
                    throw ex.getCause();
                }
            });
        });
        DriverManager.registerDriver(driver);
        // DbProxy reads dbproxy.url on every connect, so this redirects all later queries. The
        // finally block restores the default and removes the driver.
        System.setProperty("dbproxy.url", "jdbc:userfail://localhost:3306/security");
        try {
            assertTrue(SecurityProxy.getAllPermissions(USER).isEmpty());
            assertTrue(SecurityProxy.getAllEntityObjects(USER).isEmpty());
        } finally {
            System.clearProperty("dbproxy.url");
            DriverManager.deregisterDriver(driver);
        }
    }
}
