/*
 * Ships a prebuilt SQLite file from the app's assets and serves a users table and a notifies table
 * from it. createDataBase first tests whether the file opens; if it does not, it has the helper
 * create the file and then overwrites it with the asset copy. openDataBase opens a separate
 * read-write handle, myDataBase, and every query, insert and delete below goes through it.
 * addUser, getProfilesCount, getFullName, addNotify, getNotifies and deleteUsers need openDataBase
 * to have run first, while getUserId and getUser open the handle themselves. updateUsers fetches
 * the signed-in user from the API and replaces the users table with the first user in the answer.
 */
package com.galtero.minifilmv6;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.galtero.minifilmv6.retrofit.ApiClient;
import com.galtero.minifilmv6.retrofit.ApiInterface;
import com.galtero.minifilmv6.users.clsUsers;
import com.galtero.minifilmv6.users.clsmUsers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("all")
public class Database extends SQLiteOpenHelper {

    /**
     * The same name is used three ways: as the helper's database name, as the asset file copied
     * in, and as the file name under DB_PATH. All three must stay equal for the copy to land where
     * the helper and the handles look.
     */
    private static String DB_NAME = "minifilmdb";

    private SQLiteDatabase myDataBase;
    private final Context myContext;

    private static final int VERSION = 1;

    /**
     * Directory joined with DB_NAME by checkDataBase, copyDataBase and openDataBase, so all three
     * reach the same file: the context's databases folder, where getReadableDatabase creates it.
     */
    private static String DB_PATH;

    public Database(Context context) {
        super(context, DB_NAME, null, VERSION);
        this.myContext = context;
        // DB_PATH is static, so each new instance sets it again. If getDatabasePath gives
        // ".../databases/minifilmdb", its parent is ".../databases" and DB_PATH becomes
        // ".../databases/".
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }

    /**
     * Creates no tables, so the schema comes only from the asset copied by createDataBase.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();

        if (!dbExist) {
            // Creates the databases folder and an empty file, so the FileOutputStream in
            // copyDataBase has a place to write. The copy then overwrites that file.
            this.getReadableDatabase();

            try {
                copyDataBase();
            } catch (IOException e) {
                // Turns the IOException into an unchecked Error, so the IOException declared on
                // this method never comes from the copy.
                throw new Error("Veritabanı kopyalanamadı");
            }
        }

    }

    /**
     * Tests for the file by opening it read-only. Any SQLiteException, such as a missing or
     * unreadable file, counts as absent, and a handle that does open is closed at once.
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = DB_PATH + DB_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
        }

        if (checkDB != null)
            checkDB.close();

        return checkDB == null ? false : true;
    }

    /**
     * Copies the asset in 1024-byte chunks until read returns -1. A 2500-byte asset is written as
     * 1024, 1024 and then 452 bytes.
     */
    private void copyDataBase() throws IOException {
        InputStream myInput = myContext.getAssets().open(DB_NAME);
        String outFileName = DB_PATH + DB_NAME;

        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    /**
     * Opens the file read-write into myDataBase, closing the handle it replaces; every query and
     * insert below uses this handle and not the helper's own connection.
     */
    public void openDataBase() throws SQLException {
        String myPath = DB_PATH + DB_NAME;
        // Closes the previous handle first, so calls to openDataBase from getUserId or getUser
        // replace the handle rather than leaving the old one open.
        if (myDataBase != null)
            myDataBase.close();
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        // Closes the private handle as well as the helper's own connection, since the helper does
        // not manage myDataBase.
        if (myDataBase != null)
            myDataBase.close();

        super.close();
    }

    //region  USERS
    /**
     * @param user :
     * Users sınıfından elde edilir.
     */
    public void addUser(clsUsers user) {

        // Joins name and surname with one space, so "Name" and "Surname" give "Name Surname".
        // getUser later returns this joined text as the user name.
        String userFullName = user.getUserName() + " " + user.getUserSurName();
        this.addUser(user.getUserId(), user.getUserEmail(), userFullName, user.getUserImgUrl()
                , user.getUserNotifyComment(), user.getUserNotifyFollow(), user.getUserNotifyMsg(), user.getUserNotifyVideo());
    }

    public void addUser(int userId, String email, String fullName, String imgUrl, String notifyComment
            , String notifyFollow, String notifyMsg, String notifyVideo) {


        ContentValues cv = new ContentValues();
        cv.put("user_id", userId);
        cv.put("email", email);
        cv.put("fullName", fullName);
        cv.put("imgUrl", imgUrl);
        cv.put("notifyComment", notifyComment);
        cv.put("notifyFollow", notifyFollow);
        cv.put("notifyMsg", notifyMsg);
        cv.put("notifyVideo", notifyVideo);
        // insertOrThrow raises an exception when the insert fails. It needs myDataBase to be open.
        myDataBase.insertOrThrow("users", null, cv);
    }

    public int getProfilesCount() {
        String countQuery = "SELECT * FROM users";
        // Counts rows by reading the whole table and taking the cursor's count.
        Cursor cursor = myDataBase.rawQuery(countQuery, null);
        int cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }

    /**
     * Returns the user_id of the last row the cursor visits, or 0 if the table is empty. It opens
     * the handle itself and closes it again before returning, so a later call to a method that
     * uses myDataBase needs openDataBase first.
     */
    public int getUserId() {
        int userId = 0;
        String query = "SELECT * FROM users";
        try {
            this.openDataBase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Cursor cursor = myDataBase.rawQuery(query, null);
        while (cursor.moveToNext()) {
            userId = cursor.getInt(cursor.getColumnIndex("user_id"));
        }

        cursor.close();
        close();

        try {
            // Calls finalize directly, which runs close a second time and then Object's finalize.
            this.finalize();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return userId;
    }

    /**
     * Returns the fullName of the last row, or "" for an empty table. It uses the current handle
     * and does not open one.
     */
    public String getFullName() {
        String nameandsurname = "";
        String query = "SELECT * FROM users";
        Cursor cursor = myDataBase.rawQuery(query, null);
        while (cursor.moveToNext()) {
            nameandsurname = cursor.getString(cursor.getColumnIndex("fullName"));
        }

        cursor.close();
        return nameandsurname;
    }
    //endregion

    //region  NOTIFIES
    public void addNotify(int userId, String senderName, String imgUrl, String message) {

        // No id is put here; getNotifies reads id back and orders by it.
        ContentValues cv = new ContentValues();
        cv.put("userId", userId);
        cv.put("senderName", senderName);
        cv.put("imgUrl", imgUrl);
        cv.put("message", message);
        myDataBase.insertOrThrow("notifies", null, cv);
    }

    /**
     * Opens the handle and leaves it open. Each row overwrites the same object, so the last row
     * wins. An empty table returns a clsUsers on which no setter was called, and no surname is
     * ever set.
     */
    public clsUsers getUser() {

        clsUsers user = new clsUsers();

        String query = "SELECT * FROM users";
        try {
            this.openDataBase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Cursor cursor = myDataBase.rawQuery(query, null);
        while (cursor.moveToNext()) {
            user.setUserId(cursor.getInt(cursor.getColumnIndex("user_id")));
            user.setUserEmail(cursor.getString(cursor.getColumnIndex("email")));
            user.setUserName(cursor.getString(cursor.getColumnIndex("fullName")));
            user.setUserImgUrl(cursor.getString(cursor.getColumnIndex("imgUrl")));
            user.setUserNotifyComment(cursor.getString(cursor.getColumnIndex("notifyComment")));
            user.setUserNotifyFollow(cursor.getString(cursor.getColumnIndex("notifyFollow")));
            user.setUserNotifyMsg(cursor.getString(cursor.getColumnIndex("notifyMsg")));
            user.setUserNotifyVideo(cursor.getString(cursor.getColumnIndex("notifyVideo")));
        }

        cursor.close();
        return user;
    }

    public ArrayList<clsNotifies> getNotifies() {

        String query = "";
        ArrayList<clsNotifies> notifies = new ArrayList<clsNotifies>();

        // Gives the five rows with the highest id, largest first. A table with fewer rows gives
        // all of them, and an empty table gives an empty list.
        query = "SELECT * FROM notifies ORDER BY id DESC LIMIT 5";

        Cursor cursor = myDataBase.rawQuery(query, null);
        while (cursor.moveToNext()) {
            clsNotifies noti = new clsNotifies();
            noti.setId(cursor.getInt(cursor.getColumnIndex("id")));
            noti.setUserId(cursor.getInt(cursor.getColumnIndex("userId")));
            noti.setSenderName(cursor.getString(cursor.getColumnIndex("senderName")));
            noti.setMessage(cursor.getString(cursor.getColumnIndex("message")));
            noti.setImgUrl(cursor.getString(cursor.getColumnIndex("imgUrl")));
            notifies.add(noti);
        }
        cursor.close();

        return notifies;
    }
    //endregion

    public void updateUsers() {

        // A second instance opens the file only if checkDataBase finds it, and is closed straight
        // away.
        Database database = new Database(myContext);
        try {
            if (database.checkDataBase()) {
                database.openDataBase();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        database.close();
        // Reads the current id from this instance's own handle. It is 0 when the users table is
        // empty, and 0 is still sent in the request.
        int userId = getUserId();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<clsmUsers> call = apiService.userList(userId, "", "A");
        call.enqueue(new Callback<clsmUsers>() {
            @Override
            public void onResponse(Call<clsmUsers> call, Response<clsmUsers> response) {
                Log.e("RetroFit Response:", Boolean.toString(response.body() != null && response.body().getStatus()));
                // Returns without touching the table on a null body, a false status, or a null or
                // empty user list.
                if (response.body() == null || !response.body().getStatus() || response.body().getUsers() == null || response.body().getUsers().isEmpty()) {
                    return;
                }
                final ArrayList<clsUsers> users = response.body().getUsers();
                // A new instance with its own handle writes the data, because the callback runs
                // later, after updateUsers has returned.
                Database db = new Database(myContext);
                try {
                    db.openDataBase();

                    // Empties the table before inserting, so users keeps a single row. getUserId,
                    // getFullName and getUser read the last row and rely on this.
                    db.deleteUsers();

                    // Stores only the first user of the answer.
                    db.addUser(users.get(0));

                    db.close();

                } catch (SQLException sqle) {
                    sqle.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<clsmUsers> call, Throwable t) {
                Log.e("RetroFit Error:", t.toString());
            }
        });
    }

    public void updateNotifies() {
    }

    public void deleteUsers() {
        // Removes every row. It needs the handle opened by openDataBase.
        myDataBase.execSQL("DELETE FROM users");
    }

    @Override
    protected void finalize() throws Throwable {
        this.close();
        super.finalize();
    }
}
