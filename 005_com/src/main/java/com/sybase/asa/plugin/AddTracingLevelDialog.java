package com.sybase.asa.plugin;

import com.sybase.asa.TracingLevel;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

// This is the dialog used to add or edit a new tracing level.
public class AddTracingLevelDialog extends SQLAnyBaseDialogController
{
  // Scopes keep a static definition for retrieving the index of the
  // currently selected scope.
  private static final String SCOPES[] =
  {
    "database", "origin", "user", "connection_name", "connection_number",
    "function", "procedure", "event", "trigger", "table"
  };

  private static final String ORIGINS[] =
  {
    "external", "internal"
  };

  // Tracing levels keep all the static definitions in a LEVELS
  // array for retrieving the index of the currently selected
  // tracing level.
  private static final String VOLATILE_STATISTICS = "volatile_statistics";
  private static final String NONVOLATILE_STATISTICS = "nonvolatile_statistics";
  private static final String CONNECTION_STATISTICS = "connection_statistics";
  private static final String BLOCKING = "blocking";
  private static final String DEADLOCK = "deadlock";
  private static final String OPTIMIZATION_WITH_PLANS = "optimization_logging_with_plans";
  private static final String OPTIMIZATION = "optimization_logging";
  private static final String PLANS = "plans";
  private static final String PLANS_WITH_STATISTICS = "plans_with_statistics";
  private static final String STATEMENTS = "statements";
  private static final String STATEMENTS_WITH_VARIABLES = "statements_with_variables";

  // These are the tracing levels available to be set on a database scope.
  private static final String DATABASE_LEVELS[] =
  {
    VOLATILE_STATISTICS, NONVOLATILE_STATISTICS, CONNECTION_STATISTICS, BLOCKING,
    DEADLOCK, OPTIMIZATION, OPTIMIZATION_WITH_PLANS, PLANS, PLANS_WITH_STATISTICS,
    STATEMENTS, STATEMENTS_WITH_VARIABLES
  };

  // These are the tracing levels available to be set on the user, connection name
  // and connection number scopes.
  private static final String GENERAL_LEVELS_WITH_CONNECTION_STATS[] =
  {
    CONNECTION_STATISTICS, BLOCKING, OPTIMIZATION, OPTIMIZATION_WITH_PLANS,
    PLANS, PLANS_WITH_STATISTICS, STATEMENTS, STATEMENTS_WITH_VARIABLES
  };

  // These are the tracing levels available to be set on an origin scope.
  private static final String ORIGIN_LEVELS[] =
  {
    OPTIMIZATION, OPTIMIZATION_WITH_PLANS, PLANS, PLANS_WITH_STATISTICS,
    STATEMENTS, STATEMENTS_WITH_VARIABLES
  };

  // These are the tracing levels available to be set on the function, procedure,
  // event, trigger and table scopes.
  private static final String GENERAL_LEVELS[] =
  {
    BLOCKING, OPTIMIZATION, OPTIMIZATION_WITH_PLANS, PLANS, PLANS_WITH_STATISTICS,
    STATEMENTS, STATEMENTS_WITH_VARIABLES
  };

  // This is a common static String used to set the no threshold condition type
  // available on some tracing levels.
  private static final String STR_NONE = "none";

  // Only used by a couple of tracing levels
  private static final String ABSOLUTE_COST = "absolute_cost";
  private static final String RELATIVE_COST_DIFFERENCE = "relative_cost_difference";

  // Used by most tracing levels
  private static final String SAMPLE_EVERY = "sample_every";

  // This is the list of all possible trace condtion values
  private static final String ALL_CONDITIONS[] =
  {
    STR_NONE, ABSOLUTE_COST, RELATIVE_COST_DIFFERENCE, SAMPLE_EVERY
  };
  // This is the list of trace condition values used by the volatile_statistics,
  // nonvolatile_statistics and connection_statistics tracing levels
  private static final String VOL_NONVOL_CONN_STATS_CONDITIONS[] =
  {
    SAMPLE_EVERY
  };
  // This is the list of trace condition values used by the blocking tracing level.
  private static final String BLOCKING_CONDITIONS[] =
  {
    STR_NONE, SAMPLE_EVERY
  };
  // This is the list of trace condition values used by the plans tracing level.
  private static final String PLAN_CONDITIONS[] =
  {
    STR_NONE, ABSOLUTE_COST, SAMPLE_EVERY
  };
  // This is the list of trace condition values used by the deadlock and
  // optimization logging tracing levels.
  private static final String OPTIMIZATION_CONDITION[] =
  {
    STR_NONE
  };

  // The tracing level to be filled with details.
  private TracingLevel _level;
  // The parent TracingWizard needed for retrieval of scope identifier lists.
  private TracingWizard _wizard;

  // Constructs and renders the dialog.
  static boolean showDialog( Window owner, final TracingLevel level,
      final TracingLevel initialLevel, final TracingWizard wizard )
  {
    SCDialogSupport dialogSupport = Support.createDialogSupport( owner );

    dialogSupport.setDialogController( new AddTracingLevelDialog( dialogSupport,
      level, initialLevel, wizard ) );
    dialogSupport.setTitle( Support.getString( "ADD_TRACING_LEVEL_DLG_WINT" ) );
    dialogSupport.setResizable( true );
    dialogSupport.setModal( true );
    dialogSupport.setStandardButtons( false );

    // initialLevel only preselects the controls; level is filled only when Add is pressed.
    return ( dialogSupport.render() );
  }

  private AddTracingLevelDialog( SCDialogSupport dialogSupport,
      TracingLevel level, TracingLevel initialLevel, TracingWizard wizard )
  {
    super( dialogSupport, new SCPageController[1] );

    _level = level;
    _wizard = wizard;

    // The page is created only after _wizard is assigned, because its constructor reads the
    // wizard's object lists.
    _pageControllers[0] = new AddTracingLevelDialogPage( dialogSupport, initialLevel );
  }

  // This is a simple function that returns the index in an String[] array at which
  // a particular entry is found. Returns -1 if the entry is not found.
  private int getIndex( String item, String[] list )
  {
    // Matching ignores case and returns the first hit. A null item never matches and gives -1;
    // list entries must not be null.
    for( int i = 0; i < list.length; i++ )
    {
      if( list[i].equalsIgnoreCase( item ) )
      {
        return i;
      }
    }

    return -1;
  }

  public void releaseResources()
  {
    _level = null;
    _wizard = null;

    super.releaseResources();
  }

  // This class is the main page of the dialog.
  private class AddTracingLevelDialogPage extends SQLAnyBasePageController
      implements ItemListener, ActionListener, DocumentListener
  {
    private SybMultiLineLabel addMultiLevelTextLabel;

    // TracingSwaperGridBagPanel is a customized swaper panel.
    private TracingSwaperGridBagPanel scopeSwaperPanel;
    // Container for all the scope identifiers.
    private SQLAnyComboBox userComboBox, originComboBox, procedureComboBox,
        functionComboBox, eventsComboBox, triggersComboBox, tablesComboBox;
    private SQLAnyTextField connectionNameTextField;
    private SQLAnyIntegerTextField connectionNumberIntegerTextField;

    private SybLabel tracingLevelTextLabel;
    private SQLAnyComboBox tracingLevelComboBox;
    private SybLabel conditionTextLabel;
    private SQLAnyComboBox conditionComboBox;
    private SybLabel conditionValueTextLabel;
    private SQLAnyIntegerTextField conditionValueIntegerTextField;

    // Buttons.
    private SybButton addButton, cancelButton, helpButton;

    // The index of the last selected item in the scope (-1 default).
    private int previousScope = -1;
    // The last selected tracing level (null default).
    private String previousTracingLevel = null;

    private SQLAnyGridBagPanel subPanel;

    /**
     * labelNames and filteredScopes are parallel: entry i of each describes the same swaper panel,
     * and entry i of _getComponentsForPanels() belongs to it too.
     */
    private String labelNames[];
    private String filteredScopes[];

    private AddTracingLevelDialogPage( SCDialogSupport dialogSupport, TracingLevel level )
    {
      super( dialogSupport );

      // Create all UI elements.
      originComboBox = new SQLAnyComboBox( ORIGINS );
      // These wizard lists fill the identifier combo boxes, and they also decide which scopes
      // appear.
      userComboBox = new SQLAnyComboBox( _wizard._users );
      connectionNameTextField = new SQLAnyTextField();
      connectionNameTextField.setPreferredWidth( 100 );
      connectionNumberIntegerTextField = new SQLAnyIntegerTextField( 8 );
      functionComboBox = new SQLAnyComboBox( _wizard._functions );
      procedureComboBox = new SQLAnyComboBox( _wizard._procedures );
      eventsComboBox = new SQLAnyComboBox( _wizard._events );
      triggersComboBox = new SQLAnyComboBox( _wizard._triggers );
      tablesComboBox = new SQLAnyComboBox( _wizard._tables );

      // Must run before the swaper panel is built, since it fills filteredScopes and labelNames
      // used there.
      _setLabelNamesAndScopes();

      // With no initial level the database scope (index 0) is shown. Otherwise the scope is looked
      // up in the filtered list, whose indices differ from SCOPES once an object scope is dropped.
      // For example, with no functions, procedure sits at index 5 instead of 6.
      scopeSwaperPanel = new TracingSwaperGridBagPanel( "ADD_TRACING_LEVEL_LABL_SCOPE",
          filteredScopes, labelNames, _getComponentsForPanels(),
          level == null ? 0 : getIndex( level.getScope(), filteredScopes ), false );
      _panel.add( scopeSwaperPanel, 0, 0, 2, 2, 1.0, 1.0, GridBagConstraints.WEST,
                  GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

      tracingLevelTextLabel = new SybLabel( Support.getString( "ADD_TRACING_LEVEL_LABL_TRACING_LEVEL" ) );
      tracingLevelComboBox = new SQLAnyComboBox();
      tracingLevelTextLabel.setLabelFor( tracingLevelComboBox );
      _panel.add( tracingLevelTextLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST,
                  GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
      _panel.add( tracingLevelComboBox, 1, 2, 1, 1, 1, 0, GridBagConstraints.WEST,
                  GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

      conditionTextLabel = new SybLabel( Support.getString( "ADD_TRACING_LEVEL_LABL_CONDITION" ) );
      conditionComboBox = new SQLAnyComboBox();
      conditionTextLabel.setLabelFor( conditionComboBox );
      _panel.add( conditionTextLabel, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST,
                  GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
      _panel.add( conditionComboBox, 1, 3, 1, 1, 1, 0, GridBagConstraints.WEST,
                  GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

      conditionValueTextLabel = new SybLabel( Support.getString( "ADD_TRACING_LEVEL_LABL_COND_VALUE" ) );
      conditionValueIntegerTextField = new SQLAnyIntegerTextField( 8 );
      conditionValueTextLabel.setLabelFor( conditionValueIntegerTextField );
      _panel.add( conditionValueTextLabel, 0, 4, 1, 1, 0, 0, GridBagConstraints.WEST,
                  GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
      _panel.add( conditionValueIntegerTextField, 1, 4, 1, 1, 0, 0,
                  GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

      // Create minimum size filler to absorb any extra vertical space.
      _panel.add( Box.createGlue(), 0, 5, 0, 1, 1, 1, GridBagConstraints.CENTER,
                  GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS, 0, 0 );

      addMultiLevelTextLabel = new SybMultiLineLabel( Support.getString( "ADD_TRACING_LEVEL_NOTICE_LABEL" ) );
      _panel.add( addMultiLevelTextLabel, 0, 6, 0, 1, 1, 0, GridBagConstraints.WEST,
                  GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

      // Add panel for confirmation buttons.
      subPanel = new SQLAnyGridBagPanel( SQLAnyPanelConstants.INSETS_NONE );

      // Create minimum size filler to absorb any extra horizontal space.
      subPanel.add( Box.createGlue(), 0, 0, 1, 1, 1, 0, GridBagConstraints.CENTER,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );
      // Add the Add, Cancel and Help buttons.
      addButton = new SybButton( Support.getString( "ADD_TRACING_LEVEL_BTTN_ADD" ) );
      cancelButton = new SybButton( Support.getString( "BTTN_CANCEL" ) );
      helpButton = new SybButton( Support.getString( "BTTN_HELP" ) );
      subPanel.add( addButton, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
      subPanel.add( cancelButton, 2, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
      subPanel.add( helpButton, 3, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

      DialogUtils.makeComponentsSameWidth( new JButton[]
      { addButton, cancelButton, helpButton }
      );

      _panel.add( subPanel, 0, 7, 0, 1, 1, 0, GridBagConstraints.WEST,
                  GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

      // Set all defaults.
      _init( level );
    }

    // Set the currently selectable scopes and their names. This may vary depending
    // on the value of _wizard.
    private void _setLabelNamesAndScopes()
    {
      // Entries are added in pairs, so both lists always have the same size and order.
      ArrayList labelNamesTemp = new ArrayList( SCOPES.length );
      ArrayList filteredScopesTemp = new ArrayList( SCOPES.length );

      // We specifically add the null swaper panel entry first,
      // because it should always be the first swaper panel in the list
      // and index 0 in the SCOPES array.
      labelNamesTemp.add( null );
      labelNamesTemp.add( "ADD_TRACING_LEVEL_LABL_ORIGIN" );
      labelNamesTemp.add( "ADD_TRACING_LEVEL_LABL_USER_NAME" );
      labelNamesTemp.add( "ADD_TRACING_LEVEL_LABL_CONNECTION_NAME" );
      labelNamesTemp.add( "ADD_TRACING_LEVEL_LABL_CONNECTION_NUMBER" );

      // The first five scopes (database, origin, user, connection name, connection number) are
      // always offered, whatever the wizard lists hold.
      for( int i = 0; i < 5; i++ )
      {
        filteredScopesTemp.add( SCOPES[i] );
      }

      // Add the rest of the scopes as necessary.
      if( _wizard._functions != null && _wizard._functions.length > 0 )
      {
        // An object scope is offered only when its wizard list is non-null and non-empty, so its
        // combo box never starts empty.
        labelNamesTemp.add( "ADD_TRACING_LEVEL_LABL_FUNCTION" );
        filteredScopesTemp.add( SCOPES[5] );
      }
      if( _wizard._procedures != null && _wizard._procedures.length > 0 )
      {
        labelNamesTemp.add( "ADD_TRACING_LEVEL_LABL_PROCEDURE" );
        filteredScopesTemp.add( SCOPES[6] );
      }
      if( _wizard._events != null && _wizard._events.length > 0 )
      {
        labelNamesTemp.add( "ADD_TRACING_LEVEL_LABL_EVENT" );
        filteredScopesTemp.add( SCOPES[7] );
      }
      if( _wizard._triggers != null && _wizard._triggers.length > 0 )
      {
        labelNamesTemp.add( "ADD_TRACING_LEVEL_LABL_TRIGGER" );
        filteredScopesTemp.add( SCOPES[8] );
      }
      if( _wizard._tables != null && _wizard._tables.length > 0 )
      {
        labelNamesTemp.add( "ADD_TRACING_LEVEL_LABL_TABLE" );
        filteredScopesTemp.add( SCOPES[9] );
      }

      labelNames = new String[labelNamesTemp.size()];
      // Sizing from labelNamesTemp is valid only because both lists always grow together.
      filteredScopes = new String[labelNamesTemp.size()];

      labelNamesTemp.toArray( labelNames );
      filteredScopesTemp.toArray( filteredScopes );
    }

    // Since some swaper panel entries may be filtered out by the _wizard variable,
    // the JComponent array used to build the swaper panels may contain more entries
    // than the String names array for those swaper panels. This function will return
    // the appropriate JComponent list.
    private JComponent[] _getComponentsForPanels()
    {
      // Must apply the same filters in the same order as _setLabelNamesAndScopes, so that
      // component i belongs to scope filteredScopes[i].
      ArrayList componentsTemp = new ArrayList( SCOPES.length );

      // We specifically add the null swaper panel entry first,
      // because it should always be the first swaper panel in the list
      // and index 0 in the SCOPES array.
      componentsTemp.add( null );
      componentsTemp.add( originComboBox );
      componentsTemp.add( userComboBox );
      componentsTemp.add( connectionNameTextField );
      componentsTemp.add( connectionNumberIntegerTextField );

      // Add the swaper panel components as necessary
      if( _wizard._functions != null && _wizard._functions.length > 0 )
      {
        componentsTemp.add( functionComboBox );
      }
      if( _wizard._procedures != null && _wizard._procedures.length > 0 )
      {
        componentsTemp.add( procedureComboBox );
      }
      if( _wizard._events != null && _wizard._events.length > 0 )
      {
        componentsTemp.add( eventsComboBox );
      }
      if( _wizard._triggers != null && _wizard._triggers.length > 0 )
      {
        componentsTemp.add( triggersComboBox );
      }
      if( _wizard._tables != null && _wizard._tables.length > 0 )
      {
        componentsTemp.add( tablesComboBox );
      }

      JComponent components[] = new JComponent[componentsTemp.size()];
      componentsTemp.toArray( components );

      return components;
    }

    // Initializes all defaults for the dialog.
    private void _init( TracingLevel level )
    {
      boolean swapperPanelInitialized = false;

      if( level == null )
      {
        setDefaultLevel();
      }
      else
      {
        // Matched against the full SCOPES list, so this index uses the fixed numbering from 0
        // (database) to 9 (table).
        int levelIndex = getIndex( level.getScope(), SCOPES );

        if( levelIndex != -1 )
        {
          // Recording the scope lets _changeScope ignore a later reselection of the same scope.
          previousScope = levelIndex;

          if( levelIndex == 0 )
          {
            tracingLevelComboBox.setModel( new DefaultComboBoxModel(DATABASE_LEVELS) );

            // The initial level name must appear in DATABASE_LEVELS; an index of -1 would throw at
            // the array access below.
            levelIndex = getIndex( level.getTracingLevel(), DATABASE_LEVELS );
            tracingLevelComboBox.setSelectedIndex( levelIndex );
            previousTracingLevel = DATABASE_LEVELS[levelIndex];

            switch( levelIndex )
            {
              // Connection statistics, volatile statistics and nonvolatile statistics

              case 2:
              case 1:
              case 0:
                setCondition( VOL_NONVOL_CONN_STATS_CONDITIONS, level );
                break;
                // Blocking
              case 3:
                setCondition( BLOCKING_CONDITIONS, level );
                break;
                // Deadlock and Optimization
              case 5:
              case 4:
                setCondition( OPTIMIZATION_CONDITION, level );
                break;
                // Optimization with plans
              case 6:
                setCondition( PLAN_CONDITIONS, level );
                break;
                // All other levels
              default:
                setCondition( ALL_CONDITIONS, level );
                break;
            }

          }
          else
          {
            // After this switch, levelIndex is in the GENERAL_LEVELS numbering used by the
            // condition switch below.
            switch( levelIndex )
            {
              // Origin
              case 1:
                originComboBox.setSelectedItem( level.getIdentifier() );
                tracingLevelComboBox.setModel( new DefaultComboBoxModel(ORIGIN_LEVELS) );
                levelIndex = getIndex( level.getTracingLevel(), ORIGIN_LEVELS );
                tracingLevelComboBox.setSelectedIndex( levelIndex );
                previousTracingLevel = ORIGIN_LEVELS[levelIndex];
                // Origin index to GENERAL_LEVELS index: optimization_logging is 0 in ORIGIN_LEVELS
                // and 1 in GENERAL_LEVELS.
                levelIndex++;
                // Abort the following tracing level change
                swapperPanelInitialized = true;
                break;

                // User Name
              case 2:
                userComboBox.setSelectedItem( level.getIdentifier() );
                // The flag stops the fall-through cases from overwriting this identifier. It also
                // keeps the GENERAL_LEVELS block below from replacing the level list.
                swapperPanelInitialized = true;
                // Also change the connection identifier and do not abort the following change
              case 3:
                if( !swapperPanelInitialized )
                {
                  connectionNameTextField.setText( level.getIdentifier() );
                  swapperPanelInitialized = true;
                }
                // Also change the connection id and do not abort the following change
                // Connection Number
              case 4:
                if( !swapperPanelInitialized )
                {
                  // A non-numeric identifier makes Integer.parseInt throw NumberFormatException.
                  connectionNumberIntegerTextField.setValue( Integer.parseInt( level.getIdentifier() ) );
                  swapperPanelInitialized = true;
                }

                tracingLevelComboBox.setModel( new DefaultComboBoxModel(GENERAL_LEVELS_WITH_CONNECTION_STATS) );
                levelIndex = getIndex( level.getTracingLevel(), GENERAL_LEVELS_WITH_CONNECTION_STATS );
                tracingLevelComboBox.setSelectedIndex( levelIndex );
                previousTracingLevel = GENERAL_LEVELS_WITH_CONNECTION_STATS[levelIndex];
                // Connection list index to GENERAL_LEVELS index: blocking is 1 here and 0 there,
                // and connection_statistics becomes -1.
                levelIndex--;
                break;

                // Function
              case 5:
                // Object scopes leave the flag false, so the block below loads GENERAL_LEVELS for
                // them.
                functionComboBox.setSelectedItem( level.getIdentifier() );
                break;

                // Procedure
              case 6:
                procedureComboBox.setSelectedItem( level.getIdentifier() );
                break;

                // Event
              case 7:
                eventsComboBox.setSelectedItem( level.getIdentifier() );
                break;

                // Trigger
              case 8:
                triggersComboBox.setSelectedItem( level.getIdentifier() );
                break;

                // Table
              case 9:
                tablesComboBox.setSelectedItem( level.getIdentifier() );
                break;
            }

            if( !swapperPanelInitialized )
            {
              tracingLevelComboBox.setModel( new DefaultComboBoxModel(GENERAL_LEVELS) );
              levelIndex = getIndex( level.getTracingLevel(), GENERAL_LEVELS );
              tracingLevelComboBox.setSelectedIndex( levelIndex );
              previousTracingLevel = GENERAL_LEVELS[levelIndex];
            }

            // -1 can only come from the connection scopes.
            switch( levelIndex )
            {
              // Connection statistics
              case -1:
                setCondition( VOL_NONVOL_CONN_STATS_CONDITIONS, level );
                break;

                // Blocking
              case 0:
                setCondition( BLOCKING_CONDITIONS, level );
                break;

                // Optimization and Optimization with plans
              case 1:
              case 2:
                setCondition( OPTIMIZATION_CONDITION, level );
                break;

                // Plans
              case 3:
                setCondition( PLAN_CONDITIONS, level );
                break;

                // Plans with statistics and statements
              default:
                setCondition( ALL_CONDITIONS, level );
                break;
            }
          }
        }
        else
        {
          // An unknown scope name falls back to the defaults.
          setDefaultLevel();
        }
      }

      // Listeners are registered below only after every initial selection, so the setModel and
      // setSelectedIndex calls above run no handlers while fields are half set.
      DialogUtils.makeComponentsSameWidth( new SybLabel[]
        {
          tracingLevelTextLabel, conditionTextLabel, conditionValueTextLabel
      } );

      DialogUtils.makeComponentsSameWidth( new SQLAnyComboBox[]
        {
          tracingLevelComboBox, conditionComboBox
      } );

      // adjust the swaper panel width to match the tracing scope
      // combobox width.
      scopeSwaperPanel.setMainComboBoxWidth( tracingLevelComboBox.getPreferredSize().width );

      // Just add the "this" as the listener, because this class interface
      // handles the listeners because each ItemListener handles multiple
      // UI events.
      scopeSwaperPanel.addItemListenerToMainComboBox( this );
      conditionComboBox.addItemListener( this );
      tracingLevelComboBox.addItemListener( this );

      addButton.addActionListener( this );
      cancelButton.addActionListener( this );
      helpButton.addActionListener( this );

      conditionValueIntegerTextField.getDocument().addDocumentListener( this );
      connectionNumberIntegerTextField.getDocument().addDocumentListener( this );
      connectionNameTextField.getDocument().addDocumentListener( this );
    }

    // This sets the default tracing level as well as the default conditions
    // available to that tracing level.
    private void setDefaultLevel()
    {
      previousScope = 0;
      // The default level is plans_with_statistics on the database scope.
      tracingLevelComboBox.setModel( new DefaultComboBoxModel(DATABASE_LEVELS) );
      tracingLevelComboBox.setSelectedIndex( 8 );
      previousTracingLevel = DATABASE_LEVELS[8];

      // plans_with_statistics takes every condition; index 0 is none, so the value field starts
      // disabled.
      conditionComboBox.setModel( new DefaultComboBoxModel(ALL_CONDITIONS) );
      conditionComboBox.setSelectedIndex( 0 );
      conditionValueIntegerTextField.setEnabled( false );
    }

    // This sets the values of the condition related javax.swing UI elements
    // whenever the condition type or tracing level values are expected to change.
    private void setCondition( String[] validConditions, TracingLevel level )
    {
      // Restores the condition list and selection from an existing level. A single-entry list that
      // is not none always carries a threshold, so its value is read even at index 0. A condition
      // name missing from the list gives -1, which clears the selection; the value is then read
      // from the level.
      conditionComboBox.setModel( new DefaultComboBoxModel(validConditions) );
      int conditionIndex = getIndex( level.getTraceCondition(), validConditions );
      conditionComboBox.setSelectedIndex( conditionIndex );

      // The condition value is only read from the level when a threshold
      // condition is selected.
      if( conditionIndex == 0 && ( validConditions.length > 1 || validConditions[0].equals( STR_NONE ) ) )
      {
        conditionValueIntegerTextField.setEnabled( false );
      }
      else
      {
        conditionValueIntegerTextField.setValue( level.getValue() );
      }
    }

    /**
     * Resets the conditions after a level change. true preselects index 1, which is sample_every
     * in BLOCKING_CONDITIONS, so a list passed with true needs at least two entries. A single
     * threshold-only list also enables the value. In both cases the value starts at 1000;
     * otherwise index 0 is selected and the value is disabled.
     */
    private void setCondition( String[] validConditions, boolean getLevelValue )
    {
      conditionComboBox.setModel( new DefaultComboBoxModel(validConditions) );

      // The condition value is disabled unless a threshold condition is
      // preselected; otherwise it defaults to 1000.
      if( !getLevelValue && !( validConditions.length == 1 && !validConditions[0].equals( STR_NONE ) ) )
      {
        conditionComboBox.setSelectedIndex( 0 );
        conditionValueIntegerTextField.setEnabled( false );
      }
      else
      {
        if( getLevelValue )
        {
          conditionComboBox.setSelectedIndex( 1 );
        }
        else
        {
          conditionComboBox.setSelectedIndex( 0 );
        }
        // Enabling comes after the selection. A selection change runs the condition listener,
        // which sets the field's state by index alone, so this call must have the last word.
        conditionValueIntegerTextField.setEnabled( true );
        conditionValueIntegerTextField.setValue( 1000 );
      }
    }

    // This function is called during certain UI events to set the appropriate values
    // for each UI element and to enable or disable buttons if necessary.
    // Parameters:
    // scopeChanged - true if the user changed the scope selection, false otherwise
    // levelChanged - true if the user changed the tracing level value, or if
    //                an external action required the tracing level combo box
    //                to be reset.
    public void enableComponents( boolean scopeChanged,
        boolean levelChanged )
    {
      // Level indices are compared in two numberings: DATABASE_LEVELS for the database scope, and
      // GENERAL_LEVELS (with -1 for connection_statistics) for every other scope.
      int tracingRangeIndex, currentLevel, previousLevel = -1;

      tracingRangeIndex = getIndex( ( String ) scopeSwaperPanel.getSelectedItem(),
                                    SCOPES );

      currentLevel = tracingLevelComboBox.getSelectedIndex();

      if( scopeChanged )
      {
        // _changeScope hands back the new selection already in that numbering, or -10 when the
        // level list stayed the same.
        currentLevel = _changeScope();

        if( currentLevel == -10 )
        {
          // Notice that since tracingLevelComboBox is not supposed to generate
          // UI events at the moment, that enableButtons( tracingRangeIndex )
          //  does not have to be called.
          return;
        }
      }

      if( levelChanged )
      {
        if( tracingRangeIndex == 0 )
        {
          // Comparing with the last handled level lets a repeated event for the same selection
          // return without resetting the conditions.
          previousLevel = getIndex( previousTracingLevel, DATABASE_LEVELS );

          if( previousLevel == currentLevel )
          {
            enableButtons( tracingRangeIndex );
            return;
          }

          switch( currentLevel )
          {
            // Connection statistics, volatile statistics and nonvolatile statistics
            case 0:
            case 1:
            case 2:
              // Moving between the three statistics levels keeps the chosen condition and value.
              // The list is rebuilt only when coming from another group, or when no previous level
              // was found (-1).
              if( previousLevel > 2 || previousLevel < 0 )
              {
                // This looks like a toggle, but it is not when combined with the
                // initialization.
                setCondition( VOL_NONVOL_CONN_STATS_CONDITIONS, false );
              }
              break;
              // Blocking
            case 3:
              // Blocking always rebuilds its list and preselects sample_every with a value of
              // 1000.
              setCondition( BLOCKING_CONDITIONS, true );
              break;
              // Deadlock and Optimization
            case 4:
            case 5:
              if( previousLevel < 4 || previousLevel > 5 )
              {
                setCondition( OPTIMIZATION_CONDITION, false );
              }
              break;
              // Optimization with plans
            case 6:
              if( previousLevel != 6 )
              {
                setCondition( PLAN_CONDITIONS, false );
              }
              break;
              // All other levels
            default:
              if( previousLevel < 6 )
              {
                setCondition( ALL_CONDITIONS, false );
              }
              break;
          }

          previousTracingLevel = DATABASE_LEVELS[currentLevel];
        }
        else
        {
          // Shift the index so that it is relative to
          // GENERAL_LEVELS_WITH_CONNECTION_STATS minus one.
          if( !scopeChanged )
          {
            // Without a scope change the combo index is raw. Origin lists start one entry later
            // (+1) and the connection lists one entry earlier (-1) than GENERAL_LEVELS. For
            // example, optimization_logging is 0 in ORIGIN_LEVELS and becomes 1.
            if( tracingRangeIndex == 1 )
            {
              currentLevel++;
            }
            else if( tracingRangeIndex > 1 && tracingRangeIndex < 5 )
            {
              currentLevel--;
            }
          }

          // A previous level that is not in this list, such as deadlock or a statistics level from
          // the database scope, gives -1 - 1 = -2 here.
          previousLevel = getIndex( previousTracingLevel,
                                    GENERAL_LEVELS_WITH_CONNECTION_STATS ) - 1;

          if( previousLevel == currentLevel )
          {
            enableButtons( tracingRangeIndex );
            return;
          }

          switch( currentLevel )
          {
            // Connection statistics
            case -1:
              // connection_statistics always rebuilds its list. Its single sample_every entry
              // enables the value at 1000.
              setCondition( VOL_NONVOL_CONN_STATS_CONDITIONS, false );
              break;
              // Blocking
            case 0:
              setCondition( BLOCKING_CONDITIONS, true );
              break;
              // Optimization and Optimization with plans
            case 1:
            case 2:
              if( previousLevel < 1 || previousLevel > 2 )
              {
                setCondition( OPTIMIZATION_CONDITION, false );
              }
              break;
              // Plans
            case 3:
              if( previousLevel != 3 )
              {
                setCondition( PLAN_CONDITIONS, false );
              }
              break;
              // Plans with statistics and statements
            default:
              if( previousLevel < 4 )
              {
                setCondition( ALL_CONDITIONS, false );
              }
              break;
          }

          // +1 turns the GENERAL_LEVELS numbering back into a position in
          // GENERAL_LEVELS_WITH_CONNECTION_STATS. The name is stored rather than the index, so
          // later comparisons work in any scope.
          previousTracingLevel = GENERAL_LEVELS_WITH_CONNECTION_STATS[currentLevel + 1];
        }
      }

      // Only a condition change reaches here; a level or scope change has already set the value
      // field through setCondition.
      if( !levelChanged && !scopeChanged )
      {
        if( conditionComboBox.getSelectedIndex() == 0 )
        {
          conditionValueIntegerTextField.setEnabled( false );
        }
        else
        {
          conditionValueIntegerTextField.setEnabled( true );
        }
      }

      enableButtons( tracingRangeIndex );
    }

    // Enables the Add button only when the entered values are valid
    // for the given scope.
    private void enableButtons( int tracingLevelIndex )
    {
      // tracingLevelIndex is the SCOPES position of the selected scope, so 3 is connection_name
      // and 4 is connection_number. A disabled condition value is not checked.
      boolean enabled = true;

      // Minimum value for a condition is 1.
      if( conditionValueIntegerTextField.isEnabled() && conditionValueIntegerTextField.getValue() <= 0 )
      {
        enabled = false;
      }

      // Minimum value for a connection number is also 1.
      if( tracingLevelIndex == 4 && connectionNumberIntegerTextField.getValue() <= 0 )
      {
        enabled = false;
      }

      // The connection name must not be empty for the connection name scope.
      if( tracingLevelIndex == 3 )
      {
        String name = connectionNameTextField.getText();
        if( name == null || name.length() == 0 )
        {
          enabled = false;
        }
      }

      addButton.setEnabled( enabled );
    }

    /**
     * The dialog is closed before its resources are released, on both the Add and the Cancel path.
     */
    private void _closeDialog( boolean approved )
    {
      // Close the dialog with button result given.
      _dialogSupport.closeDialog( approved );

      // Release local resources for this controller.
      _dialogSupport.releaseResources();
    }

    /**
     * Copies the selections into _level and closes the dialog as approved. The scope is stored by
     * its SCOPES name; the database scope (0) sets no identifier.
     */
    private void _setTracingLevelValues()
    {
      TracingWizard.FullyQualifiedComboBoxItem fullyQualifiedItem;

      int tracingRangeIndex, tracingLevelIndex, additionalRangeIndex = 1;

      tracingRangeIndex = getIndex( ( String ) scopeSwaperPanel.getSelectedItem(),
                                    SCOPES );
      tracingLevelIndex = tracingLevelComboBox.getSelectedIndex();

      _level.setScope( SCOPES[tracingRangeIndex] );
      _level.setTracingLevel( ( String ) tracingLevelComboBox.getSelectedItem() );

      switch( tracingRangeIndex )
      {
        case 1: // Origin
        {
          _level.setIdentifier( ( String ) originComboBox.getSelectedItem() );
          break;
        }
        case 2: // User
        {
          _level.setIdentifier( ( String ) userComboBox.getSelectedItem() );
          break;
        }
        case 3: // Connection Name
        {
          _level.setIdentifier( connectionNameTextField.getText() );
          break;
        }
        case 4: // Connection Number
        {
          // Stored as a decimal string; for example, 42 becomes "42".
          _level.setIdentifier( "" + connectionNumberIntegerTextField.getValue() );
          break;
        }
        case 5: // Function
        {
          // Function, procedure, trigger and table combo boxes hold FullyQualifiedComboBoxItem
          // entries and store their full string; origin, user and event hold plain strings.
          fullyQualifiedItem = ( TracingWizard.FullyQualifiedComboBoxItem ) functionComboBox.getSelectedItem();
          _level.setIdentifier( fullyQualifiedItem.getFullString() );
          break;
        }
        case 6: // Procedure
        {
          fullyQualifiedItem = ( TracingWizard.FullyQualifiedComboBoxItem ) procedureComboBox.getSelectedItem();
          _level.setIdentifier( fullyQualifiedItem.getFullString() );
          break;
        }
        case 7: // Event
        {
          _level.setIdentifier( ( String ) eventsComboBox.getSelectedItem() );
          break;
        }
        case 8: // Trigger
        {
          fullyQualifiedItem = ( TracingWizard.FullyQualifiedComboBoxItem ) triggersComboBox.getSelectedItem();
          _level.setIdentifier( fullyQualifiedItem.getFullString() );
          break;
        }
        case 9: // Table
        {
          fullyQualifiedItem = ( TracingWizard.FullyQualifiedComboBoxItem ) tablesComboBox.getSelectedItem();
          _level.setIdentifier( fullyQualifiedItem.getFullString() );
          break;
        }
      }

      _setCommonProperties();
      _closeDialog( true );
    }

    private void _setCommonProperties()
    {
      // The value test must stay the same as in setCondition: a value is stored for any condition
      // but index 0, and for a single-entry list that is not none. With none selected, _level
      // keeps whatever value it had.
      _level.setTraceCondition( ( String ) conditionComboBox.getSelectedItem() );

      // The condition value is only stored when a threshold condition is selected.
      if( conditionComboBox.getSelectedIndex() != 0 ||
          ( conditionComboBox.getItemCount() == 1 && !conditionComboBox.getSelectedItem().equals( STR_NONE ) ) )
      {
        _level.setValue( conditionValueIntegerTextField.getValue() );
      }
    }

    /**
     * Loads the level list for a newly selected scope and moves the selection to a nearby index.
     * Returns -10 when the scope is unknown or the level list does not change. Otherwise it
     * returns the new index in the numbering that enableComponents uses: DATABASE_LEVELS for the
     * database scope, and GENERAL_LEVELS (with -1 for connection_statistics) for every other
     * scope.
     */
    private int _changeScope()
    {
      // oldLevel is still an index in the previous scope's list; each branch below shifts it by
      // the offset between that list and the new one.
      int oldLevel = tracingLevelComboBox.getSelectedIndex();
      int newScope = getIndex( ( String ) scopeSwaperPanel.getSelectedItem(),
                               SCOPES );

      if( newScope == -1 || newScope == previousScope )
      {
        return -10;
      }

      // Database
      if( newScope == 0 )
      {
        // The shift is +4 from ORIGIN_LEVELS and +3 from GENERAL_LEVELS, which keeps blocking at 0
        // -> 3. From the connection list it is +2, which keeps connection_statistics at 0 -> 2 and
        // blocking at 1 -> 3.
        tracingLevelComboBox.setModel( new DefaultComboBoxModel(DATABASE_LEVELS) );

        // If previous was origin
        if( previousScope == 1 )
        {
          oldLevel += 4;
        }
        else if( previousScope > 1 && previousScope < 5 )
        {
          oldLevel += 2;
        }
        else
        {
          oldLevel += 3;
        }

        tracingLevelComboBox.setSelectedIndex( oldLevel );
      }
      // Origin
      else if( newScope == 1 )
      {
        // The shift is -4 from DATABASE_LEVELS, -2 from the connection list and -1 from
        // GENERAL_LEVELS. For example, plans is 4 in the connection list or 3 in GENERAL_LEVELS,
        // and becomes 2 in ORIGIN_LEVELS.
        tracingLevelComboBox.setModel( new DefaultComboBoxModel(ORIGIN_LEVELS) );

        if( previousScope == 0 )
        {
          oldLevel -= 4;
        }
        else if( previousScope > 1 && previousScope < 5 )
        {
          oldLevel -= 2;
        }
        else
        {
          oldLevel -= 1;
        }

        // Since there is no statistics event available for origin
        // we are forcing the change to put the index of the new list
        // to position 0 if it was set to a negative value.
        if( oldLevel < 0 )
        {
          oldLevel = 0;
        }

        tracingLevelComboBox.setSelectedIndex( oldLevel );

        // We release the oldLevel variable from the forced array correction
        // in order to set the appropriate condidtion parameters later.
        oldLevel++;
      }
      // User Name, Connection Name or Connection Number
      else if( newScope > 1 && newScope < 5 )
      {
        // User, connection name and connection number share one list, so switching among them
        // reloads nothing. previousScope then keeps the first of them.
        if( previousScope > 1 && previousScope < 5 )
        {
          return -10;
        }

        // The shift is -2 from DATABASE_LEVELS (connection_statistics 2 -> 0), +2 from
        // ORIGIN_LEVELS (optimization_logging 0 -> 2) and +1 from GENERAL_LEVELS (blocking 0 ->
        // 1).
        tracingLevelComboBox.setModel( new DefaultComboBoxModel(GENERAL_LEVELS_WITH_CONNECTION_STATS) );

        if( previousScope == 0 )
        {
          oldLevel -= 2;
        }
        else if( previousScope == 1 )
        {
          oldLevel += 2;
        }
        else
        {
          oldLevel += 1;
        }

        // Put the index of the new list to position 0
        // if it was set to a negative value.
        if( oldLevel < 0 )
        {
          oldLevel = 0;
        }

        tracingLevelComboBox.setSelectedIndex( oldLevel );

        // We release the oldLevel variable from the forced array correction
        // in order to set the appropriate condition parameters later.
        oldLevel--;
      }
      // Procedure, Function, Event, Trigger or Table
      else
      {
        // If the previous scope was Procedure, Function, Event, Trigger
        // or Table, the available tracing levels stay the same.
        if( previousScope > 4 )
        {
          return -10;
        }

        // The shift is -3 from DATABASE_LEVELS (blocking 3 -> 0), +1 from ORIGIN_LEVELS
        // (optimization_logging 0 -> 1) and -1 from the connection list (blocking 1 -> 0).
        // connection_statistics gives -1 and is clamped to 0.
        tracingLevelComboBox.setModel( new DefaultComboBoxModel(GENERAL_LEVELS) );

        if( previousScope == 0 )
        {
          oldLevel -= 3;
        }
        else if( previousScope == 1 )
        {
          oldLevel += 1;
        }
        else
        {
          oldLevel -= 1;
        }

        // Since there is no connection statistics event available for
        // procedure, function, event, trigger or table scopes, we are
        // forcing the change to put the index of the new list
        // to position 0 if it was set to a negative value.
        if( oldLevel < 0 )
        {
          oldLevel = 0;
        }

        tracingLevelComboBox.setSelectedIndex( oldLevel );
      }

      // Updated only after a new list is loaded; the early -10 returns leave it unchanged.
      previousScope = newScope;

      // No shift is needed here, because GENERAL_LEVELS is already the numbering enableComponents
      // expects.
      return oldLevel;
    }

    private void _showHelp()
    {
      Support.showHelpIndex( "HELP_SA_ADD_TRACING_LEVEL", _dialogSupport, true );
    }

    public void releaseResources()
    {
      scopeSwaperPanel.removeItemListenerFromMainComboBox( this );
      conditionComboBox.removeItemListener( this );
      tracingLevelComboBox.removeItemListener( this );

      addButton.removeActionListener( this );
      cancelButton.removeActionListener( this );

      conditionValueIntegerTextField.getDocument().removeDocumentListener( this );
      connectionNumberIntegerTextField.getDocument().removeDocumentListener( this );
      connectionNameTextField.getDocument().removeDocumentListener( this );

      scopeSwaperPanel.releaseResources();

      super.releaseResources();
    }

    /**
     * Any item event not from the level or condition combo box comes from the scope combo box, the
     * only other registered source. Swing reports a selection change as a deselect event and a
     * select event. The stored previous scope and level let the second of these return early.
     */
    public void itemStateChanged( ItemEvent e )
    {
      Object source = e.getSource();

      if( source == tracingLevelComboBox ) // Tracing Level
      {
        enableComponents( false, true );
      }
      else if( source == conditionComboBox ) // Condition
      {
        enableComponents( false, false );
      }
      // Scope
      else
      {
        enableComponents( true, true );
      }
    }

    public void actionPerformed( ActionEvent e )
    {
      Object source = e.getSource();

      if( source == addButton ) // Add
      {
        _setTracingLevelValues();
      }
      else if( source == cancelButton ) // Cancel
      {
        _closeDialog( false );
      }
      else if( source == helpButton ) // Help
      {
        _showHelp();
      }
    }

    public void changedUpdate( DocumentEvent e )
    {
      // Every text change in the value, connection number or connection name field rechecks the
      // Add button.
      enableButtons( getIndex( ( String ) scopeSwaperPanel.getSelectedItem(),
                               SCOPES ) );
    }

    public void insertUpdate( DocumentEvent e )
    {
      enableButtons( getIndex( ( String ) scopeSwaperPanel.getSelectedItem(),
                               SCOPES ) );
    }

    public void removeUpdate( DocumentEvent e )
    {
      enableButtons( getIndex( ( String ) scopeSwaperPanel.getSelectedItem(),
                               SCOPES ) );
    }
  }
}
