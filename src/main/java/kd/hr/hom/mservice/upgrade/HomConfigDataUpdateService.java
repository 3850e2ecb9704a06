/*
 * Runs as an upgrade hook after an SQL script and resets one onboarding configuration value, but
 * only while the onboarding bill table holds no rows. afterExecuteSqlWithResult calls doUpgrade,
 * which checks for bills first and then updates matching rows of t_hom_config. The number of
 * updated rows is written into the result log, and any exception is logged and rethrown as a
 * KDException.
 */
package kd.hr.hom.mservice.upgrade;

import java.util.Locale;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;

public class HomConfigDataUpdateService implements IUpgradeService {

    private static final Log LOGGER = LogFactory.getLog(HomConfigDataUpdateService.class);

    /**
     * 创建数据修复服务类
     */
    public HomConfigDataUpdateService()
    {
    }

    @Override
    public UpgradeResult afterExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {
        UpgradeResult result= new UpgradeResult();
        try
        {
            LOGGER.info("==HomConfigDataUpdateService hom config begin==");
            // The count is 0 when bills already exist or when no config row has the key.
            final int row=doUpgrade(ver,iteration,dbKey,sqlFileName);
            result.setLog(String.format("HomConfigDataUpdateService hom config oristatus upgrade success: %s", row));
            result.setSuccess(true);
            // The level is set to "warning" even when the upgrade succeeds.
            result.setEl("warning");
            LOGGER.info("==HomConfigDataUpdateService hom config success==");
            return result;
        }
        catch (Exception ex)
        {
            LOGGER.error("==HomConfigDataUpdateService hom config failed==", ex);
            result.setErrorInfo(ex.getMessage());
            result.setSuccess(false);
            // The original exception is kept as the cause, so the failed result built above is
            // never returned to the caller.
            throw new KDException(ex, BosErrorCode.sQL, String.format(Locale.ROOT, "Error:%s", ex.getMessage()));
        }
    }

    /**
     * 执行实际数据修复过程
     */
    private int doUpgrade(String ver, String iteration, String dbKey, String sqlFileName) {
        int updateCount=0;
            // 尚无入职单数据时才更新配置
            if(!isExistsOnbrdbill(dbKey)){
                //更新配置信息
                String defaultBusinessValue = "{\"1010\":\"201010\", \"1020\":\"201030\", \"default\":\"201010\"}";
                // Every row with the key is overwritten, and the sum of those rows is returned.
                updateCount+=updateDevConfigByBusinessKey(dbKey, defaultBusinessValue);
            }
        return updateCount;
    }

    // 判断入职单表中是否已有数据
    private boolean isExistsOnbrdbill(String dbroute) {
        String querySql = "select count(1) from t_hom_onbrdbill;";
        long count = DB.query(new DBRoute(dbroute), querySql, null, rs -> {
            // If the query returns no row, the count falls back to 0, which counts as having no
            // bills.
            return rs.next() ? rs.getLong(1) : 0;
        });
        return count > 0L;
    }

    private int updateDevConfigByBusinessKey(String dbroute, String defaultBusinessValue) {
        String updateSql = "update t_hom_config set fbusinessvalue = ? where fbusinesskey =?";
        // The key is fixed, and both values are bound as parameters.
        return DB.update(new DBRoute(dbroute), updateSql, new Object[] { defaultBusinessValue, "onbrdtype_relation_chgactionconfigid" });
    }

}
