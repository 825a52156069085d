/*
 * Callback through which the cup presenter delivers its list of CupPersonSeason entries to the
 * screen.
 */
package com.brilaro.messivsronaldo.view;

import com.brilaro.messivsronaldo.model.CupPersonSeason;

import java.util.ArrayList;

public interface CupActivityView {
	public void LoadExpandableListView(ArrayList<CupPersonSeason> cupPersonSeasonList);
}
