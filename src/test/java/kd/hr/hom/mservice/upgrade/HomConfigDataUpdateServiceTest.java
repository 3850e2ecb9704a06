/*
 * Tests the HomConfigDataUpdateService upgrade hook, each test on its own route, which the stub DB
 * by default maps to a separate in-memory database. The upgrade helper runs hom.sql and then the
 * hook through Upgrade.main, and reads back the stored config value.
 */
package kd.hr.hom.mservice.upgrade;

import static org.junit.Assert.assertEquals;

import org.apache.commons.dbutils.handlers.ScalarHandler;
import org.junit.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.exception.KDException;
import kd.bos.service.upgrade.Upgrade;

public class HomConfigDataUpdateServiceTest {

    private static String upgrade(String route) throws Exception {
        Upgrade.main(new String[] { HomConfigDataUpdateService.class.getName(), route, "src/main/resources/hom.sql" });
        return value(route);
    }

    private static String value(String route) {
        // ScalarHandler reads the first column of the first row, or gives null when the table is
        // empty.
        return DB.query(new DBRoute(route), "select fbusinessvalue from t_hom_config", null, new ScalarHandler<>());
    }

    @Test
    public void upgradeSetsDefaultWhileNoBillExists() throws Exception {
        assertEquals("{\"1010\":\"201010\", \"1020\":\"201030\", \"default\":\"201010\"}", upgrade("fresh"));
    }

    @Test
    public void upgradeChangesNothingOnceBillExists() throws Exception {
        DBRoute route = new DBRoute("billed");
        upgrade("billed");
        // The bill must exist before the hook runs again, and resetting the config to {} makes any
        // rewrite show in the final check.
        DB.update(route, "insert into t_hom_onbrdbill values (?)", new Object[] { 1 });
        DB.update(route, "update t_hom_config set fbusinessvalue = ?", new Object[] { "{}" });
        assertEquals("HomConfigDataUpdateService hom config oristatus upgrade success: 0",
                new HomConfigDataUpdateService().afterExecuteSqlWithResult(null, null, "billed", null).getLog());
        assertEquals("{}", value("billed"));
    }

    @Test(expected = KDException.class)
    public void upgradeFailsWithoutTables() {
        // Route empty never ran hom.sql, so the tables this hook reads are missing.
        new HomConfigDataUpdateService().afterExecuteSqlWithResult(null, null, "empty", null);
    }
}
