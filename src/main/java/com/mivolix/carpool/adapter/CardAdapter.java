/*
 * Lists bank cards as single-choice rows that show each card's id, with one row checked. Callers
 * move the check with updataCheckItem, which records the position and redraws the list.
 */
package com.mivolix.carpool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.mivolix.carpool.entity.BankCard;

import java.util.List;

/**
 * 提现账户列表，选中的一项打勾
 */
public class CardAdapter extends BaseAdapter {
	private Context context;
	private List<BankCard> cards;
	/**
	 * Holds the position of the checked row and starts at the first row. The value is not checked
	 * against the list size, so an out-of-range position leaves no row checked.
	 */
	private int checked = 0;

	public CardAdapter(Context context, List<BankCard> cards) {
		this.context = context;
		this.cards = cards;
	}

	public void updataCheckItem(int position) {
		checked = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup group) {
		if (v == null) {
			// A row is inflated only when no recycled row is passed in. The check state is set
			// again on every call, so a recycled row never keeps a stale check.
			v = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, group, false);
		}
		CheckedTextView tv = (CheckedTextView) v;
		tv.setText(cards.get(position).getId());
		tv.setChecked(position == checked);
		return v;
	}
}
