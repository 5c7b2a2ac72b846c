package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCSearchOption;

/**
 * A simple class that represents a search option item.
 */
public class SQLAnySearchOption implements SCSearchOption {

	/**
	 * The name of this search option.
	 */
	protected String _name;

	/**
	 * The option ID of this search option.
	 */
	protected int _optionId;

	/**
	 * The selected state for this search option.
	 */
	protected boolean _isSelected;

	/**
	 * Checks only whether the option's ID is in optionIds, not the option's own selected flag.
	 * Null or empty optionIds always give false, even for a null option.
	 */
	public static boolean isOptionSelected(SCSearchOption option, int[] optionIds) {
		if (optionIds == null || optionIds.length == 0) {
			return false;
		}
		int optionId = option.getOptionId();
		for (int id : optionIds) {
			if (id == optionId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Constructs a new search option.
	 *
	 * @param name
	 *            The name of the option. This will be the name displayed to the
	 *            user.
	 * @param optionId
	 *            The option ID of this search option.
	 * @param isSelected
	 *            The initial whether this option is selected.
	 */
	public SQLAnySearchOption(String name, int optionId, boolean isSelected) {
		_name = name;
		_optionId = optionId;
		_isSelected = isSelected;
	}

	/**
	 * Sets whether the item is selected.
	 */
	public void setSelected(boolean isSelected) {
		_isSelected = isSelected;
	}

	@Override
	public String getName() {
		return _name;
	}

	@Override
	public int getOptionId() {
		return _optionId;
	}

	@Override
	public boolean isSelected() {
		return _isSelected;
	}

}
