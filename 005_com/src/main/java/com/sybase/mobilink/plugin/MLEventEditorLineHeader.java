/*
 * Line-number gutter beside the event editor's text that selects whole sections with the mouse. A
 * CTRL+button-1 click selects the clicked section from header begin to footer end. Adding SHIFT
 * extends from the section holding the current selection's mark, and dragging after a CTRL press
 * extends the selection section by section. _pressedMarkSection holds the anchor section set by
 * the press, and _draggedDotSection the section last reached while dragging; mouseReleased resets
 * both. Other presses and drags go to SybLineHeader, and a table model and an icon renderer supply
 * the gutter cells.
 */
package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.util.SybLineHeader;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.text.Caret;

class MLEventEditorLineHeader
extends SybLineHeader {

	//********************* MLEventEditor Data *********************

	private MLEventEditor _eventEditor;

	//********************* Other Private Data *********************

	private MLEventEditorLineHeaderTableModel _model;

	private int _pressedMarkSection =
		-1;

	private int _draggedDotSection =
		-1;

	//********************* Constructors *********************

	MLEventEditorLineHeader(MLEventEditor eventEditor,
		SQLAnyEditor editor) {

		super(editor);

		_eventEditor = eventEditor;

		_model = new MLEventEditorLineHeaderTableModel(_eventEditor, this, editor);

		setModel(_model);

		setDefaultRenderer(Icon.class,
			new MLEventEditorLineHeaderTableCellRenderer(_eventEditor, this));

		_scrollableViewportWidth =
			16;

	} // MLEventEditorLineHeader()

	//********************* Public Methods *********************

	public void destroy() {

		_eventEditor = null;
		_model = null;

		super.destroy();

	} // destroy()

	public Object getWidestCellValue() {

		// After destroy the model is null, so this returns null instead of failing.
		if (_model == null) {

			return null;

		}

		return _model.getWidestCellValue();

	} // getWidestCellValue()

	//********************* Overridden SybLineHeader Methods *********************

	public void mousePressed(MouseEvent mouseEvent) {

		int modifiersEx = mouseEvent.getModifiersEx();

		boolean handledModifiers = false;

		try {

			// CTRL and the first mouse button are required.
			if (((modifiersEx & InputEvent.BUTTON1_DOWN_MASK) ==
				InputEvent.BUTTON1_DOWN_MASK) &&
					((modifiersEx & InputEvent.CTRL_DOWN_MASK) ==
						InputEvent.CTRL_DOWN_MASK)) {

				handledModifiers = true;

				Caret caret;
				int row;
				int offset;
				int offset1;
				int offset2;
				int section;
				int index1;
				int index2;
				int section1;

				// The clicked row becomes a text offset and then a section; a row with no offset
				// or an offset outside every section ends the press here.
				row = rowAtPoint(mouseEvent.getPoint());

				if (row == -1) {

					return;

				}

				offset = getOffsetAtLine(row);

				if (offset == -1) {

					return;

				}

				section = _eventEditor.findSectionIndexAtOffset(offset);

				if (section == -1) {

					return;

				}

				caret = _eventEditor.getEditor().getCaret();

				// SHIFT extends the current selection.
				if ((modifiersEx & InputEvent.SHIFT_DOWN_MASK) ==
					InputEvent.SHIFT_DOWN_MASK) {

					// The mark's section index2 stays the anchor whichever end holds the dot.
					// Example: with the mark in section 2, a click on section 4 selects from
					// section 2's header begin to section 4's footer end, and a click on section 1
					// selects from section 2's footer end back to section 1's header begin.
					offset1 = caret.getDot();
					offset2 = caret.getMark();

					index1 = _eventEditor.findSectionIndexAtOffset(offset1);
					index2 = _eventEditor.findSectionIndexAtOffset(offset2);

					// If either end of the current selection lies outside every section, the press
					// is consumed without change.
					if ((index1 == -1) || (index2 == -1)) {

						return;

					}

					if (index1 >= index2) {

						if (section >= index2) {

							offset1 = _eventEditor.getHeaderBeginOffset(index2);
							offset2 = _eventEditor.getFooterEndOffset(section);

						} else { // section < index2 =>

							offset1 = _eventEditor.getFooterEndOffset(index2);
							offset2 = _eventEditor.getHeaderBeginOffset(section);

						}

					} else { // index1 < index2 =>

						if (section < index2) {

							offset1 = _eventEditor.getFooterEndOffset(index2);
							offset2 = _eventEditor.getHeaderBeginOffset(section);

						} else { // section >= index2 =>

							offset1 = _eventEditor.getHeaderBeginOffset(index2);
							offset2 = _eventEditor.getFooterEndOffset(section);

						}

					}

				} else { // SHIFT not pressed =>

					// A plain CTRL click selects the whole clicked section, header through footer.
					offset1 = _eventEditor.getHeaderBeginOffset(section);
					offset2 = _eventEditor.getFooterEndOffset(section);

				}

				// setDot puts both mark and dot at offset1, then moveDot moves only the dot, so
				// the selection runs from offset1 to offset2 with offset1 as its anchor.
				caret.setDot(offset1);
				caret.moveDot(offset2);

				section1 = _eventEditor.findSectionIndexAtOffset(offset1);

				// The section at the new mark becomes the anchor that mouseDragged extends from.
				_pressedMarkSection = section1;

			}

		} finally {

			// Runs on every exit, including the early returns, so a handled CTRL press still gives
			// focus back to the editor.
			if (handledModifiers) {

				_eventEditor.getEditor().requestFocusInWindow();

			} else { // modifiers not handled =>

				// Reset the pressed mark section because the mouse was clicked without the
				// CTRL modifier.
				_pressedMarkSection = -1;

				super.mousePressed(mouseEvent);

			}

		}

	} // mousePressed()

	public void mouseReleased(MouseEvent mouseEvent) {

		// Always reset the pressed mark section and dragged dot section, regardless of
		// whether the modifiers that were active when the mouse was pressed are active when
		// the mouse is released.
		_pressedMarkSection =
			-1;

		_draggedDotSection =
			-1;

		super.mouseReleased(mouseEvent);

	} // mouseReleased()

	public void mouseDragged(MouseEvent mouseEvent) {

		// Section dragging happens only after a CTRL press set an anchor; other drags go to
		// SybLineHeader.
		if (_pressedMarkSection != -1) {

			Caret caret;
			int row;
			int offset;
			int offset1;
			int offset2;
			int section;

			row = rowAtPoint(mouseEvent.getPoint());

			if (row == -1) {

				super.mouseDragged(mouseEvent);

				return;

			}

			offset = getOffsetAtLine(row);

			if (offset == -1) {

				super.mouseDragged(mouseEvent);

				return;

			}

			section = _eventEditor.findSectionIndexAtOffset(offset);

			if (section == -1) {

				super.mouseDragged(mouseEvent);

				return;

			}

			// Skips reselecting while the pointer stays in the section reached last, or in the
			// anchor section before any section change.
			if ((section == _draggedDotSection) ||
				((_draggedDotSection == -1) &&
					(section == _pressedMarkSection))) {

				super.mouseDragged(mouseEvent);

				return;

			}

			caret = _eventEditor.getEditor().getCaret();

			// Example: with anchor 3, dragging into section 5 selects from section 3's header
			// begin to section 5's footer end, and dragging back to 2 selects from section 3's
			// footer end to section 2's header begin.
			if (section >= _pressedMarkSection) {

				offset1 = _eventEditor.getHeaderBeginOffset(_pressedMarkSection);
				offset2 = _eventEditor.getFooterEndOffset(section);

			} else { // section < _pressedMarkSection =>

				offset1 = _eventEditor.getFooterEndOffset(_pressedMarkSection);
				offset2 = _eventEditor.getHeaderBeginOffset(section);

			}

			caret.setDot(offset1);
			caret.moveDot(offset2);

			// Remembered, so further motion within this section changes nothing.
			_draggedDotSection = section;

		} else { // _pressedMarkSection == -1 =>

			super.mouseDragged(mouseEvent);

		}

	} // mouseDragged()

} // MLEventEditorLineHeader
