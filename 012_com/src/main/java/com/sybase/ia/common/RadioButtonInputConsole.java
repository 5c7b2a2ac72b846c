/*
 * Console form of the radio-button question. setup builds a RadioButtonInputBean once and keeps it
 * across re-entries. executeConsoleAction prints the description and question, lists the option
 * labels, and writes the key of the chosen option into the bean's output variable. setup must run
 * before executeConsoleAction.
 */
package com.sybase.ia.common;

import com.sybase.ia.IALog;
import com.sybase.ia.common.lang.CommonResourceGetter;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.PreviousRequestException;

public class RadioButtonInputConsole extends CustomCodeConsoleAction
{
    private RadioButtonInputBean radioButton = null;
    private IALog _ialog = null;
    private String title = "";
    /**
     * Set after the first setup, so the bean and the variables it read are reused on later visits
     * to this step.
     */
    private boolean reenter = false;
    
    public void executeConsoleAction() throws PreviousRequestException
    {        
        ConsoleUtils cu = (ConsoleUtils) consoleProxy.getService(ConsoleUtils.class);
        int selectIndex = 0;
        int defaultSelectIndex = 0;
        String defaultVar = radioButton.getInputDefaultValue();
        String currentVar = consoleProxy.substitute(radioButton.getOutputVar());
     
        /* 
         * if the output variable already holds a valid value,
         * it is used as the default selection.
         */  
        if (currentVar != null && currentVar.length() > 0 
            && radioButton.isValidValue(currentVar)) {
            defaultVar = currentVar;
        }
        
        // The last key that matches case-insensitively sets the default index; with no match the
        // first option is preselected.
        for (int i = 0; i < radioButton.getkeyList().size(); i ++) {
            if (((String)radioButton.getkeyList().get(i)).equalsIgnoreCase(defaultVar)) {
                defaultSelectIndex = i;
            }
        }

        cu.wprintln(radioButton.getInputDesc());
        cu.wprintln(" ");
        
        if(radioButton.getInputQuestion() != null && radioButton.getInputQuestion().length() > 0){
            cu.wprintln(radioButton.getInputQuestion());
	        cu.wprintln(" ");
        }

        // Choices follow valueList order, so the returned index maps to the same position in
        // keyList.
        String[] choices = new String[radioButton.getValueList().size()];
        
        for (int i = 0; i < choices.length; i ++) {
           	String desc = (String) radioButton.getInputLangDesc().get(i);
           	if (desc.length() > 0) {
           	    // A long description is shown on its own tab-indented line below the label.
           	    choices[i] = radioButton.getValueList().get(i) + "\n\t" + desc;
             		}
           	    else
            		{
            			choices[i] = (String)radioButton.getValueList().get(i);
               	}
        }

        selectIndex = cu.createChoiceListAndGetValue(CommonResourceGetter.getString("choose_selection"), choices, defaultSelectIndex);
        
        // Stores the key, not the label: with options "full:Full install:F" and "min:Minimal:M",
        // picking the second choice sets the output variable to "min".
        consoleProxy.setVariable(radioButton.getOutputVar(), radioButton.getkeyList().get(selectIndex));
    }

    public boolean setup()
    {
        _ialog = new IALog((CustomError)consoleProxy.getService(CustomError.class));
        
        if (!reenter)
        {
            radioButton = new RadioButtonInputBean(consoleProxy);
            reenter = true;
        }
        
        title = radioButton.getInputTitle();
        
        return true;
    }
    
    /**
     * Return the radio button input title
     */
    public String getTitle()
    {
        return title;
    }
}
