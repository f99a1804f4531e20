/*
 * Checks the local database helper under Robolectric, with each test copying and opening the
 * database in setUp and closing it in tearDown. The tests cover that the copy happens only once,
 * that a stored user reads back and can be deleted, that notifications come back newest first and
 * limited to five, and that updateUsers either overwrites the local user from the server's list or
 * leaves it alone.
 */
package com.galtero.minifilmv6;

import android.content.Context;

import com.galtero.minifilmv6.users.clsUsers;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Database db;

    @Before
    public void setUp() throws Exception {
        db = new Database(context);
        db.createDataBase();
        db.openDataBase();
    }

    @After
    public void tearDown() {
        db.close();
    }

    private static clsUsers user(int id, String name, String surname) {
        clsUsers user = new clsUsers();
        user.setUserId(id);
        user.setUserName(name);
        user.setUserSurName(surname);
        user.setUserEmail(name.toLowerCase() + "@minifilm.test");
        user.setUserNotifyMsg("1");
        return user;
    }

    @Test
    public void createDataBaseCopiesTheBundledFileOnce() throws Exception {
        assertTrue(context.getDatabasePath("minifilmdb").exists());
        assertEquals(0, db.getProfilesCount());
        db.addUser(user(7, "Ali", "Can"));

        // A second createDataBase on a fresh helper must not copy over the existing file; if it
        // did, the added user would be lost and the count would drop back to 0.
        new Database(context).createDataBase();

        assertEquals(1, db.getProfilesCount());
    }

    @Test
    public void storedUserReadsBackAndDeletes() throws Exception {
        db.addUser(user(7, "Ali", "Can"));

        assertEquals(1, db.getProfilesCount());
        // getFullName joins the name and the surname with one space.
        assertEquals("Ali Can", db.getFullName());
        clsUsers stored = db.getUser();
        assertEquals(7, stored.getUserId());
        assertEquals("ali@minifilm.test", stored.getUserEmail());
        assertEquals("1", stored.getUserNotifyMsg());
        assertEquals(7, db.getUserId());

        // The test expects getUserId to give 0 once the table is empty.
        db.openDataBase();
        db.deleteUsers();
        assertEquals(0, db.getProfilesCount());
        assertEquals(0, db.getUserId());
    }

    @Test
    public void getNotifiesGivesTheFiveNewest() {
        // Six rows get ids 1 to 6; the newest five come back in descending order, so index 0 holds
        // id 6, index 4 holds id 2, and id 1 is dropped.
        for (int i = 1; i <= 6; i++) {
            db.addNotify(7, "Ali", null, "mesaj " + i);
        }

        ArrayList<clsNotifies> notifies = db.getNotifies();

        assertEquals(5, notifies.size());
        for (int i = 0; i < 5; i++) {
            assertEquals(6 - i, notifies.get(i).getId());
        }
    }

    @Test
    public void updateUsersTakesTheServersCopy() throws Exception {
        // The server's second user is changed in place, and the finally block restores its surname
        // so that other tests see the original data.
        JsonObject serverCopy = TestServer.start().getData().getAsJsonArray("users").get(1).getAsJsonObject();
        db.addUser(user(2, "Mehmet", "Demir"));
        // The test's own connection is closed before updateUsers runs, and results are read
        // through new helpers.
        db.close();
        serverCopy.addProperty("userSurName", "Demirci");
        try {
            db.updateUsers();

            // updateUsers completes asynchronously, so the test polls until the stored userName,
            // which getUser fills with the full name, shows the new surname.
            TestServer.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return new Database(context).getUser().getUserName().equals("Mehmet Demirci");
                }
            });
            clsUsers stored = new Database(context).getUser();
            assertEquals(2, stored.getUserId());
            // The notify flag comes from the server's copy, replacing the "1" stored locally.
            assertEquals("0", stored.getUserNotifyMsg());
        } finally {
            serverCopy.addProperty("userSurName", "Demir");
        }
    }

    @Test
    public void updateUsersKeepsTheLocalCopyWhenTheServerGivesNone() throws Exception {
        TestServer.start();
        // The first call asks about an id the server does not list, and the second runs after
        // TestServer.down(500); in both cases the stored name must stay as it was.
        db.addUser(user(99, "Ali", "Can"));
        db.close();
        try {
            db.updateUsers();
            TestServer.settle();
            TestServer.down(500);
            db.updateUsers();
            TestServer.settle();
        } finally {
            // up() runs in finally so that a failed call does not leave the server down for later
            // tests.
            TestServer.up();
        }
        assertEquals("Ali Can", new Database(context).getUser().getUserName());
    }
}
