// Stand-in for the platform's database access, on H2 through DbUtils.
package kd.bos.db;

import java.sql.SQLException;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.ResultSetHandler;
import org.h2.jdbcx.JdbcDataSource;

public class DB {

    public static <T> T query(DBRoute route, String sql, Object[] params, ResultSetHandler<T> handler) {
        try {
            return runner(route).query(sql, handler, params);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public static int update(DBRoute route, String sql, Object[] params) {
        try {
            return runner(route).update(sql, params);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    private static QueryRunner runner(DBRoute route) {
        JdbcDataSource source = new JdbcDataSource();
        source.setURL(System.getProperty("db." + route.key(), "jdbc:h2:mem:" + route.key() + ";DB_CLOSE_DELAY=-1"));
        return new QueryRunner(source);
    }
}
