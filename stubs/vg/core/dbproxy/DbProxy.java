// Stand-in for the outside vg.core library, which no registry serves: only the members this project calls,
// over JDBC. Where it connects is set by the system properties dbproxy.url, dbproxy.user and dbproxy.password.
package vg.core.dbproxy;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbProxy {

    private static Connection connect() throws SQLException {
        return DriverManager.getConnection(
                System.getProperty("dbproxy.url", "jdbc:mariadb://localhost:3306/security"),
                System.getProperty("dbproxy.user", "security"),
                System.getProperty("dbproxy.password", "security"));
    }

    private static PreparedStatement prepare(Connection connection, String sql, String[] parameters) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < parameters.length; i++) {
            statement.setString(i + 1, parameters[i]);
        }
        return statement;
    }

    public static List<Map<String, String>> executeQuery(String sql, String[] parameters) throws SQLException {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        try (Connection connection = connect();
             PreparedStatement statement = prepare(connection, sql, parameters);
             ResultSet resultSet = statement.executeQuery()) {
            ResultSetMetaData metaData = resultSet.getMetaData();
            while (resultSet.next()) {
                Map<String, String> row = new HashMap<String, String>();
                for (int i = 1; i <= metaData.getColumnCount(); i++) {
                    row.put(metaData.getColumnLabel(i), resultSet.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    public static String executeScalar(String sql, String[] parameters) throws SQLException {
        try (Connection connection = connect();
             PreparedStatement statement = prepare(connection, sql, parameters);
             ResultSet resultSet = statement.executeQuery()) {
            return resultSet.next() ? resultSet.getString(1) : null;
        }
    }

    public static int executeUpdate(String sql, String[] parameters) throws SQLException {
        try (Connection connection = connect();
             PreparedStatement statement = prepare(connection, sql, parameters)) {
            return statement.executeUpdate();
        }
    }
}
