/*
 * Checks the greenDAO mapping of the contact entity against an in-memory SQLite database: it
 * inserts one row, reads it back through a fresh session and looks it up again by its key.
 */
package com.obtenex.doctor.db.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import com.obtenex.doctor.db.entity.contact.DoctorInfo;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoctorDBInfoDaoTest {

    @Test
    public void savedContactIsReadBackAndFoundByKey() {
        Database db = new StandardDatabase(SQLiteDatabase.create(null));
        // Passing false creates the tables without IF NOT EXISTS, which works because the database
        // was just created empty.
        DaoMaster.createAllTables(db, false);
        DaoSession session = new DaoMaster(db).newSession();

        // The key is passed as null, so the insert assigns the row id and returns it.
        DoctorInfo doctor = new DoctorInfo(null, "王医生", "wangyisheng", null, "13800000000", 1,
                0L, 3, 7, 2, null, 1, "哮喘", "呼吸科", 1000L, 1, 0);
        long key = session.getDoctorDBInfoDao().insert(doctor);
        // A new session starts with an empty identity scope, so the loads below read the row from
        // the database and not the cached inserted object.
        session = new DaoMaster(db).newSession();

        List<DoctorInfo> all = session.getDoctorDBInfoDao().loadAll();
        assertEquals(1, all.size());
        DoctorInfo read = all.get(0);
        assertEquals(Long.valueOf(key), read.getUserId());
        assertEquals("王医生", read.getUserName());
        assertEquals("呼吸科", read.getDeptName());
        assertEquals(Integer.valueOf(0), read.getConsulttation());
        assertNull(read.getJobTeach());

        DoctorInfo found = session.getDoctorDBInfoDao().queryBuilder()
                .where(DoctorDBInfoDao.Properties.UserId.eq(key)).unique();
        assertEquals("13800000000", found.getPhone());
    }
}
