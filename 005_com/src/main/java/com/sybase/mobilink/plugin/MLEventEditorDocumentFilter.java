/*
 * Guards edits to the event editor's document. Inserts, removes and replaces pass only when they
 * fall strictly inside one section's body, between its header end and footer begin offsets;
 * otherwise the filter beeps. While the editor reports isAdjustingSections, every edit passes
 * unchecked and the zero-width formal comment character is kept. Each check method sets the shared
 * _index, which the edit method then reads to mark that section modified and, if its type is 0, to
 * set its type to 1. Text from user edits has the formal comment character removed before it
 * reaches the document.
 */
package com.sybase.mobilink.plugin;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

class MLEventEditorDocumentFilter extends DocumentFilter {

	//********************* Constants *********************

	private static final Toolkit TOOLKIT =
		Toolkit.getDefaultToolkit();

	// The formal comment character is a zero-width space.
	private static final String STR_FORMAL_COMMENT_CHAR =
		String.valueOf('\u200b');

	//********************* MLEventEditor Data *********************

	private MLEventEditor _eventEditor;

	//********************* Other Private Data *********************

	private int _index;

	//********************* Constructors *********************

	MLEventEditorDocumentFilter(MLEventEditor eventEditor) {

		_eventEditor = eventEditor;

	} // MLEventEditorDocumentFilter()

	//********************* Public Methods *********************

	void destroy() {

		_eventEditor = null;

	} // destroy()

	//********************* Overridden DocumentFilter Methods *********************

	public void insertString(FilterBypass filterBypass,
		int offset,
			String string,
				AttributeSet attributeSet)
				throws BadLocationException {

		if (_isInsertAllowed(offset)) {

			// The check above also set _index, which this update reads, so the check must run
			// first.
			if (_index != -1) {

				_updateSection(_index);

			}

			// During section adjustment the text goes in unchanged, so the zero-width marker can
			// be placed; in user text it is removed.
			if (!_eventEditor.isAdjustingSections()) {

				string = _stripFormalCommentCharacters(string);

			}

			super.insertString(filterBypass, offset, string, attributeSet);

		} else { // insert not allowed =>

			_beep();

		}

	} // insertString()

	public void remove(FilterBypass filterBypass,
		int offset,
			int length)
				throws BadLocationException {

		if (_isRemoveOrReplaceAllowed(offset, (offset + length))) {

			if (_index != -1) {

				_updateSection(_index);

			}

			super.remove(filterBypass, offset, length);

		} else { // remove not allowed =>

			_beep();

		}

	} // remove()

	public void replace(FilterBypass filterBypass,
		int offset,
			int length,
				String string,
					AttributeSet attributeSet)
					throws BadLocationException {

		if (_isRemoveOrReplaceAllowed(offset, (offset + length))) {

			if (_index != -1) {

				_updateSection(_index);

			}

			if (!_eventEditor.isAdjustingSections()) {

				string = _stripFormalCommentCharacters(string);

			}

			super.replace(filterBypass, offset, length, string, attributeSet);

		} else { // remove or replace not allowed =>

			_beep();

		}

	} // replace()

	//********************* Private Methods *********************

	private boolean _isInsertAllowed(int offset) {

		if (_eventEditor.isAdjustingSections()) {

			_index = -1;

			return true;

		} else if (_eventEditor.isEmpty()) {

			_index = -1;

			return false;

		}

		_index = _eventEditor.findSectionIndexAtOffset(offset);

		if (_index == -1) {

			return false;

		}

		// Strict bounds. With a header ending at 10 and a footer beginning at 50, inserts at 11
		// through 49 pass, while 10 and 50 are refused.
		return ((offset > _eventEditor.getHeaderEndOffset(_index)) &&
				(offset < _eventEditor.getFooterBeginOffset(_index)));

	} // _isInsertAllowed()

	private boolean _isRemoveOrReplaceAllowed(int offset1,
		int offset2) {

		if (_eventEditor.isAdjustingSections()) {

			_index = -1;

			return true;

		} else if (_eventEditor.isEmpty()) {

			_index = -1;

			return false;

		}

		int index1 = _eventEditor.findSectionIndexAtOffset(offset1);
		int index2 = _eventEditor.findSectionIndexAtOffset(offset2);

		// Both ends must land in the same section. Removing 5 characters at 20 checks offsets 20
		// and 25, and a range spanning two sections is refused.
		_index = ((index1 != -1) && (index1 == index2)) ?
			index1 :
				-1;

		if (_index == -1) {

			return false;

		}

		return ((offset1 > _eventEditor.getHeaderEndOffset(_index)) &&
				(offset2 < _eventEditor.getFooterBeginOffset(_index)));

	} // _isRemoveOrReplaceAllowed()

	private void _updateSection(int index) {

		// Marks the section as edited; a section of type 0 also becomes type 1.
		if (_eventEditor.getSectionType(index) == 0) {

			_eventEditor.setSectionType(index, (byte)1);

		}

		_eventEditor.setSectionModified(index, true);

	} // _updateSection()

	private String _stripFormalCommentCharacters(String string) {

		// Returns the original string when no marker is present, avoiding a copy.
		if (string.indexOf('\u200b') == -1) {

			return string;

		}

		return string.replace(STR_FORMAL_COMMENT_CHAR, "");

	} // _stripFormalCommentCharacters()

	private void _beep() {

		// No beep while the find/replace dialog is open, so replacements that hit protected text
		// stay silent.
		if (_eventEditor.getEditor().isFindReplaceDialogVisible()) {

			return;

		}

		TOOLKIT.beep();

	} // _beep()

} // MLEventEditorDocumentFilter
