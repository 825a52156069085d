/*
 * Reads and writes the app's SQLite tables for seasons, years, categories, persons, cups,
 * per-season goals, all-time goals and international goals, turning cursor rows into model
 * objects. Most read methods create their own DatabaseHelper, open it, run one query, copy each
 * row by column position and close the helper before returning. The methods that take a
 * DatabaseHelper argument (lookups, inserts, updates, the version check) run on a helper the
 * caller has already opened and leave closing to the caller, so several of them can share one
 * connection. Column positions are hard-coded, so each mapping depends on the table's column
 * order.
 */
package com.brilaro.messivsronaldo.services;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.brilaro.messivsronaldo.model.AllGoal;
import com.brilaro.messivsronaldo.model.AllGoalTable;
import com.brilaro.messivsronaldo.model.Category;
import com.brilaro.messivsronaldo.model.Cup;
import com.brilaro.messivsronaldo.model.CupAchivedTable;
import com.brilaro.messivsronaldo.model.CupPerson;
import com.brilaro.messivsronaldo.model.CupPersonSeason;
import com.brilaro.messivsronaldo.model.Goal;
import com.brilaro.messivsronaldo.model.GoalTable;
import com.brilaro.messivsronaldo.model.IntGoal;
import com.brilaro.messivsronaldo.model.IntGoalTable;
import com.brilaro.messivsronaldo.model.Person;
import com.brilaro.messivsronaldo.model.Season;
import com.brilaro.messivsronaldo.model.SeasonsTable;
import com.brilaro.messivsronaldo.model.SessionCategory;
import com.brilaro.messivsronaldo.model.SessionCategoryGoal;
import com.brilaro.messivsronaldo.model.Year;
import com.brilaro.messivsronaldo.util.DatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DbService {
    /**
     * Used only to build each DatabaseHelper, so it is held for the life of the service.
     */
    Context context;

    public DbService(Context context) {
        this.context = context;
    }


    /**
     * Returns the SQL sum of one column over the tbl_goals rows with one seasons value and one
     * person, so it adds up every category of that single season. The column name and both ids are
     * spliced into the SQL text unquoted, so column must be a real column name such as "goals".
     * Example: three category rows with goals 10, 4 and 2 for seasons 5 and person 1 give 16.
     */
    public int getSummationOfAllSeasonsGoal(int person,int seasons,String column){
        DatabaseHelper mDbHelper;
        mDbHelper=new DatabaseHelper(context);
        mDbHelper.openDataBase();


        StringBuilder sb=new StringBuilder();
        sb.append("select sum(");
        sb.append(column);
        sb.append(")");
        sb.append(" from tbl_goals where seasons=");
        sb.append(seasons);
        sb.append(" and person=");
        sb.append(person);

        Cursor cursor=mDbHelper.executeSQL(sb.toString());
        int count = 0;
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // The aggregate query yields a single row, and the loop keeps whatever the last
                // row holds. The sum of no rows is NULL, which getInt reads as 0.
                count = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        mDbHelper.close();
        return count;
    }

    /**
     * Picks the season whose seasons_name is greatest under SQL max, so names must sort in the
     * same order as the seasons for this to be the latest one. Returns 0 when the table is empty.
     */
    public int getLatestSeason(){
        DatabaseHelper mDbHelper;
        mDbHelper=new DatabaseHelper(context);

        mDbHelper.openDataBase();
        String selectQuery = "select id from tbl_seasons where seasons_name=(select max(seasons_name) from tbl_seasons)";
        Cursor cursor = mDbHelper.executeSQL(selectQuery);
        int season_id = 0;
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // The id is read as text and parsed, so an id that is not an integer throws
                // NumberFormatException; if several rows share the top name, the last one wins.
                season_id = Integer.parseInt(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        mDbHelper.close();
        return season_id;
    }
    public List<Season> getSeasonList(){
        DatabaseHelper mDbHelper;
        mDbHelper=new DatabaseHelper(context);
        mDbHelper.openDataBase();
        // Newest season name first, so position 0 of the list is the latest season.
        String selectQuery = "select * from tbl_seasons order by seasons_name desc";
        Cursor cursor = mDbHelper.executeSQL(selectQuery);
        List<Season> seasonList=new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Season season=new Season();
                // Ids are shifted down by one so they start from 0. getAllCupValue adds the 1 back
                // before querying: a row with id 5 becomes Season id 4, and the cup query then
                // asks for seasons=5 again.
                season.setId(cursor.getInt(0)-1);
                season.setSeasonsName(cursor.getString(1).toString());
                seasonList.add(season);
            } while (cursor.moveToNext());
        }
        mDbHelper.close();
        return seasonList;
    }
    public List<Year> getYearList(){
        DatabaseHelper mDbHelper;
        mDbHelper=new DatabaseHelper(context);
        mDbHelper.openDataBase();
        String selectQuery = "select * from tbl_year order by year desc";
        Cursor cursor = mDbHelper.executeSQL(selectQuery);
        List<Year> yearList=new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Year year=new Year();
                // Year ids are kept as stored, unlike season ids.
                year.setId(cursor.getInt(0));
                year.setYear(cursor.getInt(1));
                yearList.add(year);
            } while (cursor.moveToNext());
        }
        mDbHelper.close();
        return yearList;
    }

    public List<Category> getCategoryList(){
        DatabaseHelper mDbHelper;
        mDbHelper=new DatabaseHelper(context);
        mDbHelper.openDataBase();
        // Only categories with ids 1 to 3 are read here; the other ranges are served by the two
        // methods below.
        String selectQuery = "select * from tbl_category where id <=3 order by id asc";
        Cursor cursor = mDbHelper.executeSQL(selectQuery);
        List<Category> categoryList=new ArrayList<>();
        // The list always starts with an entry of id 0 that is not in the table, standing for
        // every competition, so a table category with id n lands at position n when ids 1 to 3 all
        // exist.
        Category c1=new Category();
        c1.setId(0);
        c1.setCategoryName("All Compitition");
        categoryList.add(c1);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Category category=new Category();
                category.setId(cursor.getInt(0));
                category.setCategoryName(cursor.getString(1).toString());
                categoryList.add(category);
            } while (cursor.moveToNext());
        }
        mDbHelper.close();
        return categoryList;
    }
    public List<Category> getCategoryForAllGoalList(){
        DatabaseHelper mDbHelper;
        mDbHelper=new DatabaseHelper(context);
        mDbHelper.openDataBase();
        // Ids 7 to 12, the same range getAllGoals uses to filter tbl_all_goals.
        String selectQuery = "select * from tbl_category where id > 6 and id < 13 order by id asc";
        Cursor cursor = mDbHelper.executeSQL(selectQuery);
        List<Category> categoryList=new ArrayList<>();

        if (cursor != null && cursor.moveToFirst()) {
            do {
                Category category=new Category();
                category.setId(cursor.getInt(0));
                category.setCategoryName(cursor.getString(1).toString());
                categoryList.add(category);
            } while (cursor.moveToNext());
        }
        mDbHelper.close();
        return categoryList;
    }
    public List<Category> getCategoryForIntGoalList(){
        DatabaseHelper mDbHelper;
        mDbHelper=new DatabaseHelper(context);
        mDbHelper.openDataBase();
        // Ids 4 to 6, the range between the 1 to 3 and 7 to 12 groups.
        String selectQuery = "select * from tbl_category where id > 3 and id < 7 order by id asc";
        Cursor cursor = mDbHelper.executeSQL(selectQuery);
        List<Category> categoryList=new ArrayList<>();

        if (cursor != null && cursor.moveToFirst()) {
            do {
                Category category=new Category();
                category.setId(cursor.getInt(0));
                category.setCategoryName(cursor.getString(1).toString());
                categoryList.add(category);
            } while (cursor.moveToNext());
        }
        mDbHelper.close();
        return categoryList;
    }
    /**
     * Each tbl_goals row becomes a SessionCategoryGoal that carries only ids for season, category
     * and person, not names, so callers must resolve those from the list methods.
     */
    public ArrayList<SessionCategoryGoal> getAllValueGoal(){
        DatabaseHelper mDbHelper;
        mDbHelper=new DatabaseHelper(context);

        mDbHelper.openDataBase();
        String selectQuery = "select * from tbl_goals";
        Cursor cursor = mDbHelper.executeSQL(selectQuery);
        ArrayList<SessionCategoryGoal> goalList=new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SessionCategoryGoal sessionCategoryGoal=new SessionCategoryGoal();
                Goal goal=new Goal();
                // Column order of tbl_goals: 1 seasons, 2 person, 3 category, 4 apps, 5 assists, 6
                // goals, as also read in getGoalTable.
                goal.setGoals(cursor.getInt(6));
                goal.setAssists(cursor.getInt(5));
                goal.setApps(cursor.getInt(4));
                sessionCategoryGoal.setGoal(goal);

                SessionCategory sessionCategory=new SessionCategory();
                Season season=new Season();
                // The raw table id is used here, one more than the ids getSeasonList hands out for
                // the same season.
                season.setId(cursor.getInt(1));
                sessionCategory.setSeason(season);
                Category category=new Category();
                category.setId(cursor.getInt(3));
                sessionCategory.setCategory(category);
                sessionCategoryGoal.setSessionCategory(sessionCategory);

                Person person=new Person();
                person.setId(cursor.getInt(2));
                sessionCategoryGoal.setPerson(person);

                goalList.add(sessionCategoryGoal);
            } while (cursor.moveToNext());
        }
        mDbHelper.close();
        return goalList;
    }
    /**
     * Builds one CupPersonSeason per given season, in the given order, each holding one CupPerson
     * per tbl_cup_achived row of that season. Cups and persons are loaded once on the same open
     * helper and matched by id in memory, so the helper must stay open until the loop ends.
     */
    public ArrayList<CupPersonSeason> getAllCupValue(List<Season> seasonList){
        DatabaseHelper mDbHelper;
        mDbHelper=new DatabaseHelper(context);
        mDbHelper.openDataBase();
        List<Cup> cupList=getCups(mDbHelper);
        List<Person> personList=getPersons(mDbHelper);

        ArrayList<CupPersonSeason> cupPersonSeasonArrayList=new ArrayList<>();

        for (Season season : seasonList) {
            // Adds back the 1 that getSeasonList subtracted, so the query uses the stored season
            // id.
            String q="select * from tbl_cup_achived where seasons="+(season.getId()+1)+" order by seasons desc";
            Cursor cursor = mDbHelper.executeSQL(q);
            CupPersonSeason cupPersonSeason = new CupPersonSeason();
            cupPersonSeason.setSeason(season);
            ArrayList<CupPerson> cupPersonArrayList = new ArrayList<>();
            // A season with no rows still gets an entry, with an empty CupPerson list.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    CupPerson cp = new CupPerson();
                    // In each row, column 1 is the season, column 2 the person and column 3 the
                    // cup.
                    if((season.getId()+1) == cursor.getInt(1)){
                        // A cup or person id of 0 means none, so that field of the CupPerson stays
                        // unset; an id with no match in the loaded list leaves it unset as well.
                        if(cursor.getInt(3) != 0){
                            for (Cup cup : cupList) {
                                if(cup.getId() == cursor.getInt(3)) cp.setCup(cup);
                            }
                        }
                        if(cursor.getInt(2) != 0){
                            for (Person person : personList) {
                                if(person.getId() == cursor.getInt(2)) cp.setPerson(person);
                            }
                        }

                    }
                    // The row is added even when neither cup nor person was set.
                    cupPersonArrayList.add(cp);
                } while (cursor.moveToNext());
            }
            cupPersonSeason.setCupPersonArrayList(cupPersonArrayList);
            cupPersonSeasonArrayList.add(cupPersonSeason);
        }

        mDbHelper.close();
        return cupPersonSeasonArrayList;
    }
    /**
     * Runs on the caller's open helper and does not close it, so getAllCupValue can keep querying
     * on the same connection.
     */
    public ArrayList<Cup> getCups(DatabaseHelper mDbHelper){
        ArrayList<Cup> cupList=new ArrayList<>();
        Cursor cs = mDbHelper.executeSQL("select * from tbl_cups");
        if (cs != null && cs.moveToFirst()) {
            do {
                Cup cup=new Cup();
                cup.setId(cs.getInt(0));
                cup.setCupName(cs.getString(1));
                cup.setCupImage(cs.getString(2));
                cupList.add(cup);
            } while (cs.moveToNext());
        }
        return cupList;
    }
    /**
     * Like getCups, it runs on the caller's open helper and leaves it open.
     */
    public ArrayList<Person> getPersons(DatabaseHelper mDbHelper){
        ArrayList<Person> peresonList=new ArrayList<>();
        Cursor ps = mDbHelper.executeSQL("select * from tbl_person");
        if (ps != null && ps.moveToFirst()) {
            do {
                Person person=new Person();
                person.setId(ps.getInt(0));
                person.setPersonName(ps.getString(1));
                peresonList.add(person);
            } while (ps.moveToNext());
        }
        return peresonList;
    }

    /**
     * Copies tbl_seasons ids as stored, without the shift that getSeasonList applies, on the
     * caller's open helper.
     */
    ArrayList<SeasonsTable> getSeasonTable(DatabaseHelper mDbHelper){
        ArrayList<SeasonsTable> seasonsTableArrayList=new ArrayList<>();
        Cursor ss = mDbHelper.executeSQL("select * from tbl_seasons");
        if (ss != null && ss.moveToFirst()) {
            do {
                SeasonsTable seasonsTable=new SeasonsTable();
                seasonsTable.setId(ss.getInt(0));
                seasonsTable.setSeasons_name(ss.getString(1));
                seasonsTableArrayList.add(seasonsTable);
            } while (ss.moveToNext());
        }
        return seasonsTableArrayList;
    }

    /**
     * Reads column 1 of the row with id 1 in tbl_db_version, the same row updateDbVersion writes,
     * and compares it with currentVersion. With no such row the stored version counts as 0, so any
     * nonzero currentVersion reports a difference; stored 3 against current 4 returns true, and 4
     * against 4 returns false.
     */
    public boolean isDbDifferentVersion(DatabaseHelper mDbHelper,int currentVersion){
        Cursor vn = mDbHelper.executeSQL("select * from tbl_db_version where id = 1");
        int prevVersion=0;
        if (vn != null && vn.moveToFirst()) {
            do {
                prevVersion=vn.getInt(1);
            } while (vn.moveToNext());
        }
        return (prevVersion != currentVersion);
    }

    /**
     * Copies every tbl_cup_achived row as plain ids, with no lookup of cup or person names.
     */
    public ArrayList<CupAchivedTable> getCupAchivedTable(){
        DatabaseHelper mDbHelper;
        mDbHelper=new DatabaseHelper(context);
        mDbHelper.openDataBase();
        ArrayList<CupAchivedTable> cupAchivedTables=new ArrayList<>();
        String q="select * from tbl_cup_achived";
        Cursor c = mDbHelper.executeSQL(q);
        if (c != null && c.moveToFirst()) {
            do {
                CupAchivedTable table=new CupAchivedTable();
                table.setId(c.getInt(0));
                table.setSeasons(c.getInt(1));
                table.setPerson(c.getInt(2));
                table.setCup(c.getInt(3));
                cupAchivedTables.add(table);
            } while (c.moveToNext());
        }
        mDbHelper.close();
        return cupAchivedTables;
    }

    /**
     * Copies every tbl_goals row with raw season, person and category ids.
     */
    public ArrayList<GoalTable> getGoalTable(){
        DatabaseHelper mDbHelper;
        mDbHelper=new DatabaseHelper(context);
        mDbHelper.openDataBase();
        ArrayList<GoalTable> goalTables=new ArrayList<>();
        String q="select * from tbl_goals";
        Cursor c = mDbHelper.executeSQL(q);
        if (c != null && c.moveToFirst()) {
            do {
                GoalTable table=new GoalTable();
                table.setId(c.getInt(0));
                table.setSeasons(c.getInt(1));
                table.setPerson(c.getInt(2));
                table.setCategory(c.getInt(3));
                table.setApps(c.getInt(4));
                table.setAssists(c.getInt(5));
                table.setGoals(c.getInt(6));
                goalTables.add(table);
            } while (c.moveToNext());
        }
        mDbHelper.close();
        return goalTables;
    }
    /**
     * tbl_all_goals has no season column, so person sits at column 1 and every later column is one
     * position earlier than in tbl_goals.
     */
    public ArrayList<AllGoalTable> getAllGoalTable(){
        DatabaseHelper mDbHelper;
        mDbHelper=new DatabaseHelper(context);
        mDbHelper.openDataBase();
        ArrayList<AllGoalTable> goalTables=new ArrayList<>();
        String q="select * from tbl_all_goals";
        Cursor c = mDbHelper.executeSQL(q);
        if (c != null && c.moveToFirst()) {
            do {
                AllGoalTable table=new AllGoalTable();
                table.setId(c.getInt(0));
                table.setPerson(c.getInt(1));
                table.setCategory(c.getInt(2));
                table.setApps(c.getInt(3));
                table.setAssists(c.getInt(4));
                table.setGoals(c.getInt(5));
                goalTables.add(table);
            } while (c.moveToNext());
        }
        mDbHelper.close();
        return goalTables;
    }
    /**
     * tbl_int_goals keeps a year id in column 1 where tbl_goals keeps a season id.
     */
    public ArrayList<IntGoalTable> getIntGoalTable(){
        DatabaseHelper mDbHelper;
        mDbHelper=new DatabaseHelper(context);
        mDbHelper.openDataBase();
        ArrayList<IntGoalTable> goalTables=new ArrayList<>();
        String q="select * from tbl_int_goals";
        Cursor c = mDbHelper.executeSQL(q);
        if (c != null && c.moveToFirst()) {
            do {
                IntGoalTable table=new IntGoalTable();
                table.setId(c.getInt(0));
                table.setYear(c.getInt(1));
                table.setPerson(c.getInt(2));
                table.setCategory(c.getInt(3));
                table.setApps(c.getInt(4));
                table.setAssists(c.getInt(5));
                table.setGoals(c.getInt(6));
                goalTables.add(table);
            } while (c.moveToNext());
        }
        mDbHelper.close();
        return goalTables;
    }

    public List<AllGoal> getAllGoals(){
        DatabaseHelper mDbHelper;
        mDbHelper=new DatabaseHelper(context);
        mDbHelper.openDataBase();
        // Category ids 7 to 12 match the range listed by getCategoryForAllGoalList, sorted by
        // category.
        String selectQuery = "select * from tbl_all_goals where category > 6 and category < 13 order by category asc";
        Cursor cursor = mDbHelper.executeSQL(selectQuery);
        List<AllGoal> goalList=new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                AllGoal goal=new AllGoal();
                goal.setId(cursor.getInt(0));
                Person person=new Person();
                person.setId(cursor.getInt(1));
                goal.setPerson(person);
                Category category=new Category();
                category.setId(cursor.getInt(2));
                goal.setCategory(category);
                goal.setApps(cursor.getInt(3));
                goal.setAssists(cursor.getInt(4));
                goal.setGoal(cursor.getInt(5));
                goalList.add(goal);
            } while (cursor.moveToNext());
        }
        mDbHelper.close();
        return goalList;
    }
    public List<IntGoal> getIntGoals(){
        DatabaseHelper mDbHelper;
        mDbHelper=new DatabaseHelper(context);
        mDbHelper.openDataBase();
        // Unfiltered, so rows of every category are returned, in the order the table yields them.
        String selectQuery = "select * from tbl_int_goals";
        Cursor cursor = mDbHelper.executeSQL(selectQuery);
        List<IntGoal> goalList=new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                IntGoal goal=new IntGoal();
                goal.setId(cursor.getInt(0));
                Year year=new Year();
                // Only the year id is set; the year value itself must be looked up from
                // getYearList.
                year.setId(cursor.getInt(1));
                goal.setYear(year);
                Person person=new Person();
                person.setId(cursor.getInt(2));
                goal.setPerson(person);
                Category category=new Category();
                category.setId(cursor.getInt(3));
                goal.setCategory(category);
                goal.setApps(cursor.getInt(4));
                goal.setAssists(cursor.getInt(5));
                goal.setGoal(cursor.getInt(6));
                goalList.add(goal);
            } while (cursor.moveToNext());
        }
        mDbHelper.close();
        return goalList;
    }
    /**
     * Overwrites apps, assists and goals on the rows matching one season, person and category. The
     * where clause is built by joining the ints into the text, so no argument array is passed.
     */
    public void updateGoal(DatabaseHelper mDbHelper,int season,int person,int category,int apps,int assists,int goal){
        ContentValues cv=new ContentValues();
        cv.put("apps",apps);
        cv.put("assists",assists);
        cv.put("goals",goal);
        mDbHelper.update_query("tbl_goals",cv,"seasons = "+season+" and person = "+person+" and category = "+category,null);
    }
    /**
     * Nothing here checks for an existing row with the same season, person and category, so
     * calling it twice adds two rows, and getSummationOfAllSeasonsGoal would then count both.
     */
    public void insertGoal(DatabaseHelper mDbHelper,int season,int person,int category,int apps,int assists,int goal){
        ContentValues cv=new ContentValues();
        cv.put("seasons",season);
        cv.put("person",person);
        cv.put("category",category);
        cv.put("apps",apps);
        cv.put("assists",assists);
        cv.put("goals",goal);
        mDbHelper.insert_query("tbl_goals",cv);
    }
    /**
     * Same as updateGoal but keyed only by person and category, since tbl_all_goals has no season.
     */
    public void updateAllGoal(DatabaseHelper mDbHelper,int person,int category,int apps,int assists,int goal){
        ContentValues cv=new ContentValues();
        cv.put("apps",apps);
        cv.put("assists",assists);
        cv.put("goals",goal);
        mDbHelper.update_query("tbl_all_goals",cv,"person = "+person+" and category = "+category,null);
    }
    /**
     * Adds a tbl_all_goals row; like insertGoal it does not check for an existing row with the
     * same key.
     */
    public void insertAllGoal(DatabaseHelper mDbHelper,int person,int category,int apps,int assists,int goal){
        ContentValues cv=new ContentValues();
        cv.put("person",person);
        cv.put("category",category);
        cv.put("apps",apps);
        cv.put("assists",assists);
        cv.put("goals",goal);
        mDbHelper.insert_query("tbl_all_goals",cv);
    }
    /**
     * The season argument is matched against the year column of tbl_int_goals.
     */
    public void updateIntGoal(DatabaseHelper mDbHelper,int season,int person,int category,int apps,int assists,int goal){
        ContentValues cv=new ContentValues();
        cv.put("apps",apps);
        cv.put("assists",assists);
        cv.put("goals",goal);
        mDbHelper.update_query("tbl_int_goals",cv,"year = "+season+" and person = "+person+" and category = "+category,null);
    }
    /**
     * The season argument is written into the year column.
     */
    public void insertIntGoal(DatabaseHelper mDbHelper,int season,int person,int category,int apps,int assists,int goal){
        ContentValues cv=new ContentValues();
        cv.put("year",season);
        cv.put("person",person);
        cv.put("category",category);
        cv.put("apps",apps);
        cv.put("assists",assists);
        cv.put("goals",goal);
        mDbHelper.insert_query("tbl_int_goals",cv);
    }
    /**
     * Writes the row with id 1 that isDbDifferentVersion reads; if that row is missing, nothing is
     * updated.
     */
    public void updateDbVersion(DatabaseHelper mDbHelper,int version){
        ContentValues cv=new ContentValues();
        cv.put("version_number",version);
        mDbHelper.update_query("tbl_db_version",cv,"id = 1",null);
    }

    /**
     * Expects the stored season id, the value getAllCupValue queries after adding 1 back.
     */
    public void insertCup(DatabaseHelper mDbHelper,int season,int person,int cup){
        ContentValues cv=new ContentValues();
        cv.put("seasons",season);
        cv.put("person",person);
        cv.put("cup",cup);
        mDbHelper.insert_query("tbl_cup_achived",cv);
    }
    /**
     * The caller picks the id; getSeasonList later shifts it down by one.
     */
    public  void insertSeason(DatabaseHelper mDbHelper,int id,String season_name){
        ContentValues cv=new ContentValues();
        cv.put("id",id);
        cv.put("seasons_name",season_name);
        mDbHelper.insert_query("tbl_seasons",cv);
    }
    /**
     * Stores the year id as given; getYearList and getIntGoals use it unshifted.
     */
    public  void insertYear(DatabaseHelper mDbHelper,int id,int year){
        ContentValues cv=new ContentValues();
        cv.put("id",id);
        cv.put("year",year);
        mDbHelper.insert_query("tbl_year",cv);
    }


    /**
     * Asks DatabaseHelper to create the database on a helper that is not opened here.
     */
    public void CopyDBFirst() {
        DatabaseHelper mDbHelper = new DatabaseHelper(context);
        try
        {
            mDbHelper.createDataBase();
        }
        catch (IOException ioe)
        {
            // An IOException is only printed, so the caller gets no sign of failure, and execution
            // goes on to close the helper.
            ioe.printStackTrace();
        }
        mDbHelper.close();
    }
}
