/*
 * Pulls statistics from the web API at Utility.SERVER and merges them into the local database on a
 * background thread while a progress dialog is shown. The constructor opens the DatabaseHelper
 * that every DbService write receives, and onPostExecute closes it, so one instance serves exactly
 * one run. doInBackground fetches goals, cups, optionally seasons, all-time goals and
 * international goals in that fixed order through readJsonFromUrl. Any IOException or
 * JSONException abandons the sections not yet reached. A count of answered sections decides
 * whether dbVersion is stored, and isCompleted decides whether the success toast appears.
 */
package com.brilaro.messivsronaldo.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.brilaro.messivsronaldo.model.AllGoalTable;
import com.brilaro.messivsronaldo.model.CupAchivedTable;
import com.brilaro.messivsronaldo.model.GoalTable;
import com.brilaro.messivsronaldo.model.IntGoalTable;
import com.brilaro.messivsronaldo.model.Season;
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

public class UpdateGoalCup extends AsyncTask<Void, Void, Void>{
	
	ProgressDialog dialog = null;
	Activity activity = null;
	
	DatabaseHelper databaseHelper = null;
	DbService dbService = null;
	/**
	 * Version handed in by the caller; written to the database only when enough sections answered,
	 * see the count check near the end of doInBackground.
	 */
	int dbVersion = 0;
	/**
	 * When false the seasons list is not downloaded, so count can reach at most 4.
	 */
	boolean isChangedSeason = false;
	/**
	 * Set only after every section ran without an exception; read on the UI thread in
	 * onPostExecute to decide whether to show the toast.
	 */
	boolean isCompleted = false;
	
	public UpdateGoalCup(Activity activity, ProgressDialog dialog, int dbVersion, boolean isChangedSeason)
	{
		this.activity = activity;
		this.dialog = dialog;
		this.dbVersion = dbVersion;
		this.isChangedSeason = isChangedSeason;
		// Opened here, on the thread that constructs the task, and kept open until onPostExecute
		// closes it.
		databaseHelper = new DatabaseHelper(activity);
		databaseHelper.openDataBase();
		dbService = new DbService(activity);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
	}

	@Override
	protected Void doInBackground(Void... params) {
		try 
		{
			// Counts sections that got a response: the goals section sets it to 1 and each later
			// section adds 1.
			int count = 0;
			JSONObject goalJSON = readJsonFromUrl(Utility.SERVER + "/AndroidWebAPI-0.1/jsonResponse/JsonGoalsList?format=json");
			
			if(goalJSON!=null)
			{
	   			JSONArray goalList = goalJSON.getJSONArray("goalList");
	   			
	   			// Local rows are read once and compared against every server row; a server row
	   			// with no matching local row is ignored, never inserted.
	   			ArrayList<GoalTable> goalTableList = dbService.getGoalTable();
	   			for (int i = 0; i < goalList.length(); i++) 
				{
					for (GoalTable goalTable : goalTableList) 
					{
						int season = goalList.getJSONObject(i).getInt("seasons");
						int seasonDB = goalTable.getSeasons();
						int person = goalList.getJSONObject(i).getInt("person");
						int personDB = goalTable.getPerson();
						int category = goalList.getJSONObject(i).getInt("category");
						int categoryDB = goalTable.getCategory();
						
						int apps = goalList.getJSONObject(i).getInt("apps");
						int appsDB = goalTable.getApps();
						int assists = goalList.getJSONObject(i).getInt("assists");
						int assistsDB = goalTable.getAssists();
						int goals = goalList.getJSONObject(i).getInt("goals");
						int goalsDB = goalTable.getGoals();
						
						// A local row matches when season, person and category all equal the
						// server row's, and it is rewritten only if apps, assists or goals differ,
						// so unchanged rows cost no write. For example, server (season 3, person
						// 1, category 2, goals 10) against local goals 9 triggers one updateGoal.
						if(seasonDB==season)
						{
							if(personDB == person)
							{
								if(categoryDB == category)
								{
									if(appsDB != apps || assistsDB != assists || goalsDB != goals)
									{
										dbService.updateGoal(databaseHelper, season, person, category, apps, assists, goals);
									}
								}
							}
						}
					}
				}
	   			
	   			// Assigned rather than added because this is the first section counted.
	   			count = 1;
			}
			
			
			JSONObject cupJSON = readJsonFromUrl(Utility.SERVER + "/AndroidWebAPI-0.1/jsonResponse/JsonCupsList?format=json");
			if(cupJSON!=null)
			{
				JSONArray cupList = cupJSON.getJSONArray("cupList");
				
				ArrayList<CupAchivedTable> cupAchivedTableList = dbService.getCupAchivedTable();
				
				for (int i = 0; i < cupList.length(); i++) 
				{
					int season = cupList.getJSONObject(i).getInt("seasons");
					int person = cupList.getJSONObject(i).getInt("person");
					int cup = cupList.getJSONObject(i).getInt("cup");
					
					// Cup rows are only ever added: a server row is inserted unless some local row
					// already has the same season, person and cup.
					boolean isOk = true;
					
					for (CupAchivedTable cupAchivedTable : cupAchivedTableList) 
					{
						if(cupAchivedTable.getSeasons() == season)
						{
							if(cupAchivedTable.getPerson() == person)
							{
								if(cup==cupAchivedTable.getCup())
									isOk = false;
							}
						}
					}
					if(isOk)
						dbService.insertCup(databaseHelper, season, person, cup);
				}
				count = count+1;
			}
			
			if(isChangedSeason)
			{
				JSONObject seasonJSON = readJsonFromUrl(Utility.SERVER + "/AndroidWebAPI-0.1/jsonResponse/JsonSeasonsList?format=json");
				if(seasonJSON!=null)
				{
					JSONArray seasonList = seasonJSON.getJSONArray("seasonsList");
					List<Season> seasonTable = dbService.getSeasonList();
					for (int i = 0; i < seasonList.length(); i++) 
					{
						int id = seasonList.getJSONObject(i).getInt("id");
						String name = seasonList.getJSONObject(i).getString("seasons_name");
						
						// A season is inserted unless a local row has both the same id and the
						// same name, so a server row whose id exists under a different name is
						// still passed to insertSeason.
						boolean isOk = true;
						
						for (Season season: seasonTable) 
						{
							if(season.getId() == id)
							{
								if(name.equals(season.getSeasonsName()))
								{
									isOk = false;
								}
							}
						}
						if(isOk)
							dbService.insertSeason(databaseHelper, id, name);
					}
					count = count+1;
				}
			}
			
			JSONObject allGoalJSON = readJsonFromUrl(Utility.SERVER + "/AndroidWebAPI-0.1/jsonResponse/JsonAllGoalsList?format=json");
			if(allGoalJSON!=null)
			{
				JSONArray allGoalList = allGoalJSON.getJSONArray("allGoalList");
				
				ArrayList<AllGoalTable> allGoalTableList = dbService.getAllGoalTable();
	   			for (int i = 0; i < allGoalList.length(); i++) 
				{
					// All-time rows carry no season; the match key is person and category only.
					for (AllGoalTable allGoalTable : allGoalTableList) 
					{
						int person = allGoalList.getJSONObject(i).getInt("person");
						int personDB = allGoalTable.getPerson();
						int category = allGoalList.getJSONObject(i).getInt("category");
						int categoryDB = allGoalTable.getCategory();
						
						int apps = allGoalList.getJSONObject(i).getInt("apps");
						int appsDB = allGoalTable.getApps();
						int assists = allGoalList.getJSONObject(i).getInt("assists");
						int assistsDB = allGoalTable.getAssists();
						int goals = allGoalList.getJSONObject(i).getInt("goals");
						int goalsDB = allGoalTable.getGoals();
						
					
							if(categoryDB == category)
							{
								if(personDB == person)
								{
									if(appsDB != apps || assistsDB != assists || goalsDB != goals)
									{
										dbService.updateAllGoal(databaseHelper, person, category, apps, assists, goals);
									}
								}
							}
					}
				}
	   			count=count+1;
	   		}
			
			JSONObject intGoalJSON = readJsonFromUrl(Utility.SERVER + "/AndroidWebAPI-0.1/jsonResponse/JsonIntGoalsList?format=json");
			if(intGoalJSON!=null)
			{
				JSONArray intGoalList = intGoalJSON.getJSONArray("intGoalList");
				
				ArrayList<IntGoalTable> intGoalTableList = dbService.getIntGoalTable();
	   			for (int i = 0; i < intGoalList.length(); i++) 
				{
					for (IntGoalTable intGoalTable : intGoalTableList) 
					{
						// International rows are keyed by year, person and category instead of
						// season.
						int year = intGoalList.getJSONObject(i).getInt("year");
						int yearDB = intGoalTable.getYear();
						int person = intGoalList.getJSONObject(i).getInt("person");
						int personDB = intGoalTable.getPerson();
						int category = intGoalList.getJSONObject(i).getInt("category");
						int categoryDB = intGoalTable.getCategory();
						
						int apps = intGoalList.getJSONObject(i).getInt("apps");
						int appsDB = intGoalTable.getApps();
						int assists = intGoalList.getJSONObject(i).getInt("assists");
						int assistsDB = intGoalTable.getAssists();
						int goals = intGoalList.getJSONObject(i).getInt("goals");
						int goalsDB = intGoalTable.getGoals();
						
						if(yearDB==year)
						{
							if(categoryDB == category)
							{
								if(personDB == person)
								{
									if(appsDB != apps || assistsDB != assists || goalsDB != goals)
									{
										dbService.updateIntGoal(databaseHelper, year, person, category, apps, assists, goals);
									}
								}
							}
						}
					}
				}
	   			
	   			count = count+1;
			}
			
			// Without the season refresh, the four other sections give 1+1+1+1 = 4; with it, a
			// full run gives 5. Below 4 the stored version does not advance.
			if(count>=4)
			{
				dbService.updateDbVersion(databaseHelper, dbVersion);
			}
			// Reached only when no section threw; the catch blocks below leave it false.
			isCompleted = true;
		}catch(IOException e)
		{
			// An exception in any section skips the sections after it and the version update,
			// while rows already written stay written.
			if (dialog.isShowing())
		       	dialog.dismiss();
		}
		catch (JSONException e) 
		{
			if (dialog.isShowing())
		       	dialog.dismiss();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Either path through doInBackground may leave the dialog showing; the isShowing check
		// avoids a second dismiss.
		if (dialog.isShowing())
	       	dialog.dismiss();
		if (isCompleted)
			Toast.makeText(activity, "Update Completed.", Toast.LENGTH_LONG).show();
		// Closes the helper opened in the constructor, after all background writes have finished.
		databaseHelper.close();
	}
	
	/**
	 * Reads one character at a time until end of stream and returns the whole body as one string;
	 * the caller supplies the UTF-8 decoding.
	 */
	private String readAll(Reader rd) throws IOException 
	{
	    StringBuilder sb = new StringBuilder();
	    int cp;
	    while ((cp = rd.read()) != -1) 
	    {
	      sb.append((char) cp);
	    }
	    return sb.toString();
	}
	 
		public JSONObject readJsonFromUrl(String url) throws IOException, JSONException 
		{
			// A network failure throws IOException here, straight to doInBackground, before any
			// parsing.
			InputStream is = new URL(url).openStream();
			try 
			{
				BufferedReader rd = new BufferedReader(new InputStreamReader(is,Charset.forName("UTF-8")));
				String jsonText = readAll(rd);
				// Throws JSONException when the body is not a JSON object, for example an error
				// page.
				JSONObject json = new JSONObject(jsonText);
				return json;
	    	} 
			finally 
			{
				// The stream is closed even when reading or parsing throws. The dialog is
				// dismissed after every fetch, so it is gone once the first section has been
				// requested.
				is.close();
	    		if (dialog.isShowing())
			       	dialog.dismiss();
	    	}
		}

}
