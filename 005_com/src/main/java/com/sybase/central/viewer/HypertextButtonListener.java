package com.sybase.central.viewer;

import com.sybase.central.SCContainer5;
import com.sybase.central.SCProvider2;
import com.sybase.central.SCTaskItem;
import com.sybase.util.HypertextButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * This class is an action listener for a <code>HypertextButton</code>; this
 * class is used by the Details Panel in the viewer.
 */
class HypertextButtonListener
    implements ActionListener
{

    /**
     * Constructs a new listener, gives it a description for the command it will
     * invoke, and a button object.
     *
     * @param   viewerFrame         The frame of the application.
     * @param   viewerManager       The <code>ViewerManager</code> instance.
     * @param   provider            The <code>SCProvider2</code> object for the
     *                              command.
     * @param   taskDescription     The description of the task item associated with the
     *                              command.
     * @param   buttonValue         An additional value passed on to the hypertext button.
     * @param   textColour          The default text colour for the hypertext button.
     */
    HypertextButtonListener(
        JFrame viewerFrame, ViewerManager viewerManager, SCProvider2 provider, SCTaskItem taskDescription,
        int buttonValue, Color textColour)
    {
        // initialize data members
        _viewerFrame = viewerFrame;
        // _container stays null here, which makes actionPerformed route the command to the
        // provider.
        _viewerManager = viewerManager;
        _provider = provider;
        _commandItem = taskDescription;

        // create a new hypertext button based on the task description
        _button = new HypertextButton(taskDescription.getText(), taskDescription.getToolTip(),
                                      taskDescription.getImage(),
                                      11, true, textColour,
                                      buttonValue);

        // register as an action listener for the hypertext button object
        _button.addActionListener(this);
    }

    /**
     * Constructs a new listener, gives it a description for the command it will
     * invoke, and a button object.
     *
     * @param   viewerFrame         The frame of the application.
     * @param   viewerManager       The <code>ViewerManager</code> instance.
     * @param   container           The <code>SCContainer5</code> object for the
     *                              command.
     * @param   taskDescription     The description of the task item associated with the
     *                              command.
     * @param   buttonValue         An additional value passed on to the hypertext button.
     * @param   textColour          The default text colour for the hypertext button.
     */
    HypertextButtonListener(
        JFrame viewerFrame, ViewerManager viewerManager, SCContainer5 container, SCTaskItem taskDescription,
        int buttonValue, Color textColour)
    {
        // initialize data members
        _viewerFrame = viewerFrame;
        _viewerManager = viewerManager;
        // _provider stays null here, which makes actionPerformed route the command to the
        // container.
        _container = container;
        _commandItem = taskDescription;

        // create a new hypertext button based on the task description
        _button = new HypertextButton(taskDescription.getText(), taskDescription.getToolTip(),
                                      taskDescription.getImage(),
                                      11, true, textColour,
                                      buttonValue);

        // register as an action listener for the hypertext button object
        _button.addActionListener(this);
    }

    /**
     * Retrieves the hypertext button object that the listener is associated
     * with.
     *
     * @return  The hypertext button object associated with the listener.
     */
    HypertextButton getButton()
    {
        // return the hypertext button object to the calling method
        return _button;
    }

    /**
     * Releases any resources that the listener is holding.
     */
    void releaseResources()
    {
        // unregister as an action listener with the hypertext button
        _button.removeActionListener(this);

        // enable the button to release its resources
        _button.releaseResources();

        // release the hypertext button
        _button = null;

        // release other data members
        _viewerFrame = null;
        // After this call the listener must not get further actions. actionPerformed dereferences
        // these fields without checks.
        _viewerManager = null;
        _provider = null;
        _container = null;
        _commandItem = null;
    }

    /**
     * Runs the task item's command with the current selection, then moves focus away from the
     * button if it still holds it.
     */
    public void actionPerformed(ActionEvent actionEvent)
    {
        // create local variables for use in the deferred focus handling
        final ViewerManager viewerManagerFinal = _viewerManager;
        // The deferred code reads these locals, not the fields, so it still has them if
        // releaseResources clears the fields before it runs.
        final HypertextButton hypertextButtonFinal = _button;

        // The constructors set only one of _provider or _container. The provider is checked first.
        if (_provider != null) {
            // perform the command associated with the button this listener refers to
            _provider.onCommand(_viewerFrame, _commandItem.getCommandId(),
                                _viewerManager.getCurrentlySelectedItemsToNotify(),
                                0);
        } else {
            // perform the command associated with the button this listener refers to
            _container.onCommand(_viewerFrame, _commandItem.getCommandId(),
                                _viewerManager.getCurrentlySelectedItemsToNotify(),
                                0);
        }

        // if this button still has focus after the command has executed,
        // move focus to the details list or the content pane

        SwingUtilities.invokeLater(new Runnable() {
            // invokeLater runs this after the current event is done. The check then sees focus
            // where the command left it, not where the click put it.
            public void run()
            {
                // check whether the component that has focus is this
                // hypertext button object

                JFrame viewerFrame = viewerManagerFinal.getViewerFrame();
                
                Component focusedComponent = viewerFrame.getFocusOwner();

                // Focus moves only if the button still owns it. If the command moved focus
                // elsewhere, that is left alone.
                if (focusedComponent == hypertextButtonFinal) {
                    // set the focus back to the details panel
                    DetailsList detailsList = viewerManagerFinal.getContentPane()
                        .getDetailsListForActiveDetailsPanel();

                    // When the active details panel has no list, focus falls back to the content
                    // pane.
                    if (detailsList != null) {
                        detailsList.getJTable().requestFocusInWindow(); // give focus back to the details list
                    } else {
                        viewerManagerFinal.getContentPane().getPane().requestFocusInWindow();
                    }
                }
            }
        });
    }

    // reference to viewer frame
    private JFrame _viewerFrame = null;

    // reference to viewer manager
    private ViewerManager _viewerManager = null;

    // reference to the provider associated with the command for this listener
    private SCProvider2 _provider = null;

    // reference to the container associated with the command for this listener
    private SCContainer5 _container = null;
    
    // reference to the command item for this listener
    private SCTaskItem _commandItem = null;

    // reference to the hypertext button associated with this listener
    private HypertextButton _button = null;
}
