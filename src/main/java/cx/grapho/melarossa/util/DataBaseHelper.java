package cx.grapho.melarossa.util;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a prebuilt SQLite file copied from assets, with a language-specific name. The helper
 * version stays 1 and onCreate/onUpgrade do nothing. Versioning rests on a "SLQLightVersion"
 * preference kept per database file.
 */
public class DataBaseHelper extends SQLiteOpenHelper{

    static final String TAG = "DEBUG";

    /**
     * Static and overwritten by every constructor. This initial value applies only before the
     * first instance exists.
     */
    private static String DB_PATH = "/data/data/cx.grapho.melarossa/databases/";

    public SQLiteDatabase myDataBase;
    private final Context myContext;

    public DataBaseHelper(Context context) {
        // getDBName is static because it runs before the instance is constructed.
        super(context, getDBName(context), null, 1);
        if (Build.VERSION.SDK_INT >= 17) {
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        }
        else {
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }
        this.myContext = context;
    }

    public void createDataBase() throws IOException{

        boolean dbExist = checkDataBase();

        if(dbExist){
            //database already exists
            //Gestire il cambio della versione del database
            String version = FxUtils.getString(myContext, getVersionKey(myContext), "V0");
            // A missing preference reads as "V0", so a file with no recorded version is always
            // replaced.
            if (version.equalsIgnoreCase("V5")){
                Log.i(TAG, "MELAROSSA DB: database is at the correct version: ["+version+"]");
            }else{
                deleteDatabase();
                // Re-checked because the delete result is ignored. If the file survives, no copy
                // happens and the version stays unchanged.
                dbExist = checkDataBase();
            }
        }

        if(!dbExist){

            // By calling this method and empty database will be created into the default system path
            // of your application so we are gonna be able to overwrite that database with our database.
            this.getReadableDatabase();
            this.close();

            try {
                copyDataBase();
                Log.i(TAG, "MELAROSSA DB: Copying database");
            } catch (IOException e) {
                // IOException becomes an Error, which callers catching Exception do not catch.
                throw new Error("MELAROSSA DB: Error copying database");
            }
        }

        // Dump file details
        File file  = new File(DB_PATH  + getDBName(myContext));
        if (file.exists()) {
            long length = file.length();
            Log.i(TAG, "MELAROSSA DB: DB File Size: [" + FxUtils.toString(length) + "] Path: [" + DB_PATH  + getDBName(myContext) + "]");
        }

    }

    // Check if DB exists, NEVER do an UPGRADE...
    private boolean checkDataBase(){
        SQLiteDatabase   checkDB  = null;

        try{
            String myPath = DB_PATH + getDBName(myContext);
            // NO_LOCALIZED_COLLATORS lets the file open without the locale setup that reads
            // android_metadata.
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        }catch(SQLiteException e){
            Log.i(TAG, "MELAROSSA DB: Database does NOT exist yet");
            //database doesn't exist yet.
        }

        // Only an SQLiteException counts as "missing". Any successful open is closed right away.
        if(checkDB != null){
            checkDB.close();
        }

        return checkDB != null ;
    }

    public void openDataBase() throws SQLException{

        String myPath = DB_PATH + getDBName(myContext);
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);

        // Controlla il metadato di android
        Cursor cursor = this.rawQuery("SELECT name, sql FROM sqlite_master WHERE type='table' ORDER BY name;", new String[]{ });
        int    itemCount = 0;
        String strQuery = "";
        // This counts every table in sqlite_master. Fewer than 3 tables triggers creating
        // android_metadata.
        while (cursor.moveToNext()) {
            itemCount++;
        }
        cursor.close();
        APP.logInf(TAG, "MELAROSSA DB: android_metadata rows: [" + itemCount + "]");
        if (itemCount<3){
            APP.logInf(TAG, "MELAROSSA DB: Inserting metadata... ");
            // These go through rawQuery, which uses the helper's writable connection, not the
            // read-only myDataBase.
            strQuery="CREATE TABLE \"android_metadata\" (\"locale\" TEXT DEFAULT 'en_US')" ; cursor = this.rawQuery(strQuery, new String[]{ }); cursor.close();
            strQuery="INSERT INTO \"android_metadata\" VALUES ('en_US')" ;                    cursor = this.rawQuery(strQuery, new String[]{ }); cursor.close();
        }else{
            APP.logInf(TAG, "MELAROSSA DB: android_metadata is OK! ");
        }

    }

    @Override
    public synchronized void close() {

        // Closes the separately opened read-only connection as well as the helper's own.
        if(myDataBase != null)
            myDataBase.close();

        super.close();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // do nothing - only used for new database creation
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // do nothing - full database upgrades!
    }

    //=============================================================================
    // getDBName --> Language specific DBName
    //=============================================================================

    private static String getDBName(Context context) {
        // Only "es" has its own file. Every other language uses melarossa.db. The same name serves
        // as asset and target.
        String languageCode = FxUtils.getResolvedLangCode(context);
        if (languageCode.equalsIgnoreCase("es")) {
            return ("melarossa_es.db");
        }
        return ("melarossa.db");
    }

    private static String getVersionKey(Context context) {
        String dbName = getDBName(context);
        if (dbName.equals("melarossa.db")) {
            return "SLQLightVersion";
        }
        return "SLQLightVersion_" + dbName;
    }
    //=============================================================================
    // copyDataBase
    //=============================================================================

    public void copyDataBase() throws IOException{

        //Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(getDBName(myContext));

        // Path to the just created empty db
        String outFileName = DB_PATH +  getDBName(myContext);

        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop.
        while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

        // Memorizza la versione sempre corrente
        FxUtils.saveString(myContext, getVersionKey(myContext), "V5");

    }

    public void deleteDatabase() throws IOException{

        // Path to the db file
        String outFileName = DB_PATH  + getDBName(myContext);
        // delete a file
        File f = new File(outFileName);
        f.delete();

    }

    //=============================================================================
    // Disablilita LOG (write ahead log)
    //=============================================================================
    // Non supportato da API precedenti L17
    @Override
    public void onOpen(SQLiteDatabase db) {
        // Below API 17 super.onOpen is not called at all. With WAL off, writes stay in the single
        // file that deleteDatabase removes.
        if (Build.VERSION.SDK_INT >= 17) {
            super.onOpen(db);
            db.disableWriteAheadLogging();
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Runs before onOpen for each connection, so WAL is off from the start.
        if (Build.VERSION.SDK_INT >= 17) {
            super.onOpen(db);
            db.disableWriteAheadLogging();
        }
    }

    //=============================================================================
    // rawQuery
    //=============================================================================

    public Cursor rawQuery(String sql, String[] args){
        // The helper keeps its writable connection open across calls. Callers must close the
        // returned cursor.
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery(sql, args);
    }

    //=============================================================================
    // query
    //=============================================================================
    public Cursor query(String table, String[] columns, String selection,
                        String[] selectionArgs, String groupBy, String having,
                        String orderBy) {

        SQLiteDatabase db = this.getWritableDatabase();
        return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

}
