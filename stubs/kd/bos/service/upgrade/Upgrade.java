// Stand-in for the platform's upgrade tool.
package kd.bos.service.upgrade;

import java.nio.file.Files;
import java.nio.file.Path;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;

public class Upgrade {

    public static void main(String[] args) throws Exception {
        for (String sql : Files.readString(Path.of(args[2])).split(";")) {
            if (!sql.isBlank()) {
                DB.update(new DBRoute(args[1]), sql, null);
            }
        }
        IUpgradeService service = (IUpgradeService) Class.forName(args[0]).getConstructor().newInstance();
        System.out.println(service.afterExecuteSqlWithResult(null, null, args[1], args[2]).getLog());
    }
}
