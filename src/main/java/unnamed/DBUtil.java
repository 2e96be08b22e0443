package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Hands on to androidx.room.util.DBUtil, under the compiled app's short name. */
public final class DBUtil {
    private DBUtil() {
    }

    public static void a(SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
    }
}
