/*
 * Runs in the background to bring the local database in line with a remote server's JSON data. It
 * first reads a version list. Only when dbService reports a different version does it fetch the
 * goal, cup, season, year, all-goal and int-goal lists, compare each remote row with the local
 * rows, and call dbService to update changed rows or insert missing ones. Each list that is
 * fetched and parsed adds one to a counter, and the new version is stored only if at least four
 * lists succeeded. The progress dialog passed in is dismissed after the first request, on any
 * caught failure, and again when the task finishes, at which point the database helper is closed.
 */
package com.brilaro.messivsronaldo.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.brilaro.messivsronaldo.model.AllGoalTable;
import com.brilaro.messivsronaldo.model.CupAchivedTable;
import com.brilaro.messivsronaldo.model.GoalTable;
import com.brilaro.messivsronaldo.model.IntGoalTable;
import com.brilaro.messivsronaldo.model.Season;
import com.brilaro.messivsronaldo.model.Year;
import com.brilaro.messivsronaldo.services.DbService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetVersion extends AsyncTask<Void, Void, Void> {

    ProgressDialog dialog = null;
    Activity activity = null;
    DatabaseHelper dboperations = null;
    DbService dbService = null;
    /**
     * Holds the version from the last entry of dbList; it stays 0 if that list is empty.
     */
    int version = 0; // Current Version Number

    /**
     * Remote season number; 13 remains when dbList has no entries. It is compared with
     * dbService.getLatestSeason to decide whether new rows may be inserted.
     */
    int season = 13;
    String season_name = "";

    public GetVersion(Activity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        dboperations = new DatabaseHelper(activity);
        // The read-only handle is opened here, before execute, and stays open until onPostExecute
        // closes the helper.
        dboperations.openDataBase();
        dbService = new DbService(activity);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            //Start from here to get version info
            JSONObject jsonDb = readJsonFromUrl(Utility.SERVER + "/AndroidWebAPI-0.1/jsonResponse/JsonDb?format=json");

            JSONArray ja = jsonDb.getJSONArray("dbList");

            // Every entry overwrites the three fields, so only the last entry counts; with entries
            // of versions 3 and 4, version ends as 4.
            for (int i = 0; i < ja.length(); i++) {
                version = ja.getJSONObject(i).getInt("version_number");
                season = ja.getJSONObject(i).getInt("seasons_number");
                season_name = ja.getJSONObject(i).getString("seasons_name");
            }

            //updating local database when the remote version differs
            if (dbService.isDbDifferentVersion(dboperations, version)) {
                // Reached only when dbService.isDbDifferentVersion returns true for the remote
                // version; otherwise nothing else is fetched and the stored version is left
                // unchanged.
                boolean isFlag = false;
                boolean isNewSeason = false;
                int results = 0;
                // isNewSeason gates the inserts for goals, all goals and int goals, and the whole
                // season and year step; cups are inserted without it.
                if (dbService.getLatestSeason() != season) {
                    isNewSeason = true;
                }

                // Goals Related
                JSONObject jsonGoals = readJsonFromUrl(Utility.SERVER + "/AndroidWebAPI-0.1/jsonResponse/JsonGoalsList?format=json");

                // readJsonFromUrl returns a parsed object or throws, so a failed fetch leaves this
                // block through the catch clauses below rather than through this check.
                if (jsonGoals != null) {
                    JSONArray goals = jsonGoals.getJSONArray("goalList");
                    ArrayList<GoalTable> goalsLocal = dbService.getGoalTable();

                    for (int i = 0; i < goals.length(); i++) {
                        int seasons = goals.getJSONObject(i).getInt("seasons");
                        int person = goals.getJSONObject(i).getInt("person");
                        int category = goals.getJSONObject(i).getInt("category");
                        int apps = goals.getJSONObject(i).getInt("apps");
                        int assists = goals.getJSONObject(i).getInt("assists");
                        int goal = goals.getJSONObject(i).getInt("goals");

                        isFlag = true;
                        int iCtr = 0;
                        // Scans every local row; isFlag becomes false when any row has the same
                        // season, person and category, and that row is updated only if apps,
                        // assists or goals differ.
                        for (GoalTable goalLocal : goalsLocal) {
                            iCtr++;
                            /*If local season, category and person id same as remote
                             *then only apps, assists, goals need to check if is match
                             *If it's not matched then the request is for updating goals.
                            */
                            if (goalLocal.getSeasons() == seasons && goalLocal.getPerson() == person) {
                                if (goalLocal.getCategory() == category) {
                                    isFlag = false;

                                    if (goalLocal.getApps() != apps
                                            || goalLocal.getAssists() != assists
                                            || goalLocal.getGoals() != goal) {
                                        dbService.updateGoal(dboperations, seasons, person, category, apps, assists, goal);
                                    }
                                }
                            }
                        }

                        /*If isNewSeason is true, isFlag is true, iCtr > 0 has to add new local info table*/
                        if (isNewSeason && isFlag && iCtr > 0) {
                            dbService.insertGoal(dboperations, seasons, person, category, apps, assists, goal);
                        }
                    }
                    results++;
                }

                JSONObject jsonCups = readJsonFromUrl(Utility.SERVER + "/AndroidWebAPI-0.1/jsonResponse/JsonCupsList?format=json");

                if (jsonCups != null) {
                    JSONArray cups = jsonCups.getJSONArray("cupList");
                    ArrayList<CupAchivedTable> cupsLocal = dbService.getCupAchivedTable();

                    for (int i = 0; i < cups.length(); i++) {
                        int seasons = cups.getJSONObject(i).getInt("seasons");
                        int person = cups.getJSONObject(i).getInt("person");
                        int cup = cups.getJSONObject(i).getInt("cup");

                        isFlag = true;
                        int iCtr = 0;
                        for (CupAchivedTable cupLocal : cupsLocal) {
                            iCtr++;

                            // A cup counts as known when a local row has the same season, person
                            // and cup; otherwise it is inserted whenever the local cup table is
                            // not empty.
                            if (cupLocal.getSeasons() == seasons && cupLocal.getPerson() == person) {
                                if (cup == cupLocal.getCup()) {
                                    isFlag = false;
                                }
                            }
                        }

                        if (isFlag && iCtr > 0) {
                            dbService.insertCup(dboperations, seasons, person, cup);
                        }
                    }
                    results++;
                }

                //Creating Seasons Related table.
                if (isNewSeason) {
                    JSONObject jsonSeason = readJsonFromUrl(Utility.SERVER + "/AndroidWebAPI-0.1/jsonResponse/JsonSeasonsList?format=json");
                    if (jsonSeason != null) {
                        JSONArray jsonSeasonArray = jsonSeason.getJSONArray("seasonsList");
                        List<Season> seasonList = dbService.getSeasonList();

                        int id = 0;
                        // This local season_name shadows the field, which keeps the value read
                        // from dbList.
                        String season_name = "";
                        boolean season_Changed = false;
                        int iCurSeason = 0;

                        for (int i = 0; i < jsonSeasonArray.length(); i++) {
                            id = jsonSeasonArray.getJSONObject(i).getInt("id");
                            season_name = jsonSeasonArray.getJSONObject(i).getString("seasons_name");

                            // Entries with an empty name are skipped and never inserted.
                            if (season_name == null || season_name.isEmpty()) {
                                continue;
                            }

                            season_Changed = true;
                            for (Season curSeason : seasonList) {
                                // iCurSeason is not reset for each remote entry, so after the
                                // first scan it stays positive whenever seasonList has rows; it is
                                // 0 only if the local list is empty.
                                iCurSeason++;
                                if (curSeason.getId() == id && season_name.equals(curSeason.getSeasonsName())) {
                                    season_Changed = false;
                                }
                            }

                            if (season_Changed && iCurSeason > 0) {
                                // Inserted when no local season has both the same id and the same
                                // name, so a season with an existing id but a different name is
                                // inserted again under that id.
                                dbService.insertSeason(dboperations, id, season_name);
                            }
                        }

                        //Year Table
                        JSONObject jsonYears = readJsonFromUrl(Utility.SERVER + "/AndroidWebAPI-0.1/jsonResponse/JsonYearList?format=json");
                        if (jsonYears != null) {
                            JSONArray jsonYearArray = jsonYears.getJSONArray("yearList");
                            List<Year> yearList = dbService.getYearList();

                            int year_id = 0;
                            int yearName = 0;
                            boolean year_Changed = false;
                            int iCurYear = 0;

                            for (int i = 0; i < jsonYearArray.length(); i++) {
                                year_id = jsonYearArray.getJSONObject(i).getInt("id");
                                // An empty or non-numeric year reads as 0 and is skipped below.
                                yearName = jsonYearArray.getJSONObject(i).optInt("year");

                                if (yearName == 0) {
                                    continue;
                                }

                                year_Changed = true;
                                for (Year curYear : yearList) {
                                    // As with seasons, iCurYear keeps counting across remote
                                    // entries; a year is inserted when no local row has the same
                                    // id and the same year value.
                                    iCurYear++;
                                    if (curYear.getId() == year_id && curYear.getYear() == yearName) {
                                        year_Changed = false;
                                    }
                                }

                                if (year_Changed && iCurYear > 0) {
                                    dbService.insertYear(dboperations, year_id, yearName);
                                }
                            }
                        }

                        // Counted only after both the season and year lists are processed, and
                        // reached only when isNewSeason is true.
                        results++;
                    }
                }

                //All goals Related
                JSONObject jsonAllGoals = readJsonFromUrl(Utility.SERVER + "/AndroidWebAPI-0.1/jsonResponse/JsonAllGoalsList?format=json");

                if (jsonAllGoals != null) {
                    JSONArray allGoals = jsonAllGoals.getJSONArray("allGoalList");
                    ArrayList<AllGoalTable> allGoalsLocal = dbService.getAllGoalTable();

                    for (int i = 0; i < allGoals.length(); i++) {
                        int person = allGoals.getJSONObject(i).getInt("person");
                        int category = allGoals.getJSONObject(i).getInt("category");
                        int apps = allGoals.getJSONObject(i).getInt("apps");
                        int assists = allGoals.getJSONObject(i).getInt("assists");
                        int goals = allGoals.getJSONObject(i).getInt("goals");

                        isFlag = true;
                        int iCtr = 0;
                        for (AllGoalTable localAllGoal : allGoalsLocal) {
                            iCtr++;
                            /*If local category and person id same as remote
                             *then only apps, assists, goals need to check if is match
                             *If it's not matched then the request is for updating all goals.
                            */
                            if (localAllGoal.getCategory() == category && localAllGoal.getPerson() == person) {
                                // All-goal rows are matched on person and category only, since
                                // they carry no season.
                                isFlag = false;

                                if (localAllGoal.getApps() != apps
                                        || localAllGoal.getAssists() != assists
                                        || localAllGoal.getGoals() != goals) {
                                    dbService.updateAllGoal(dboperations, person, category, apps, assists, goals);
                                }
                            }
                        }

                        /*If isNewSeason is true, isFlag is true, iCtr > 0 has to add new local info table*/
                        if (isNewSeason && isFlag && iCtr > 0) {
                            dbService.insertAllGoal(dboperations, person, category, apps, assists, goals);
                        }
                        //End of all goals
                    }
                    results++;
                }

                //Year Related
                JSONObject jsonIntGoals = readJsonFromUrl(Utility.SERVER + "/AndroidWebAPI-0.1/jsonResponse/JsonIntGoalsList?format=json");

                if (jsonIntGoals != null) {
                    JSONArray intGoals = jsonIntGoals.getJSONArray("intGoalList");
                    ArrayList<IntGoalTable> intGoalsLocal = dbService.getIntGoalTable();

                    for (int i = 0; i < intGoals.length(); i++) {
                        int year = intGoals.getJSONObject(i).getInt("year");
                        int person = intGoals.getJSONObject(i).getInt("person");
                        int category = intGoals.getJSONObject(i).getInt("category");
                        int apps = intGoals.getJSONObject(i).getInt("apps");
                        int assists = intGoals.getJSONObject(i).getInt("assists");
                        int goal = intGoals.getJSONObject(i).getInt("goals");

                        isFlag = true;
                        int iCtr = 0;
                        for (IntGoalTable intGoalLocal : intGoalsLocal) {
                            iCtr++;

                            // Int-goal rows are matched on year, category and person, and updated
                            // in place when apps, assists or goals differ.
                            if (intGoalLocal.getYear() == year && intGoalLocal.getCategory() == category && intGoalLocal.getPerson() == person) {
                                isFlag = false;

                                if (intGoalLocal.getApps() != apps
                                        || intGoalLocal.getAssists() != assists
                                        || intGoalLocal.getGoals() != goal) {
                                    dbService.updateIntGoal(dboperations, year, person, category, apps, assists, goal);
                                }
                            }


                        }

                        if (isNewSeason && isFlag && iCtr > 0) {
                            dbService.insertIntGoal(dboperations, year, person, category, apps, assists, goal);
                        }
                    }
                    results++;
                }

                /***** after updated from database
                 * update current version number for identifying for next
                 * loop
                 */
                if (results >= 4) {
                    // Goals, cups, all goals and int goals give four, and a new season adds a
                    // fifth, so the version is saved whenever every fetch reaches this point; an
                    // exception earlier skips this and leaves the stored version unchanged.
                    dbService.updateDbVersion(dboperations, version);
                }
            }
        } catch (IOException ie) {
            // An I/O or JSON failure ends the sync where it happened; updates and inserts already
            // made stay in the database, and the version is not saved.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (JSONException je) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // onPostExecute still runs after a caught failure, because the exception does not leave
        // doInBackground.
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        // Closes both the read-only handle opened in the constructor and any writable connection
        // that the updates opened.
        dboperations.close();
    }

    private String readAll(Reader rd) throws IOException {
        StringBuilder sb = new StringBuilder();
        int cp;

        // Reads one char at a time until -1, building the whole response text in memory.
        while ((cp = rd.read()) != -1) {
            sb.append((char) cp);
        }

        return sb.toString();
    }

    public JSONObject readJsonFromUrl(String url) throws IOException, JSONException {
        InputStream is = new URL(url).openStream();
        try {
            // Decodes the response as UTF-8, whatever charset the server declares.
            BufferedReader rd = new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")));
            String jsonText = readAll(rd);
            JSONObject json = new JSONObject(jsonText);
            return json;
        } finally {
            is.close();
            // Runs in finally, so the progress dialog is dismissed as soon as the first request of
            // the task succeeds or fails.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
