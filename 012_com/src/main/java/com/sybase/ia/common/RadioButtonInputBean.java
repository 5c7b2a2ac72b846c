/*
 * Reads a radio-button question from installer variables: a title, description, question, default
 * key, the name of an output variable, and numbered options each written as key:label:hotkey.
 * ReadVariables runs from the constructor and fills parallel lists of keys, labels, hotkeys and
 * long descriptions that share one index per option. Console or panel code then reads these lists,
 * checks values with isValidValue and stores the chosen key in the output variable, which is also
 * registered with the replay service.
 */
package com.sybase.ia.common;

import com.sybase.ia.IALog;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.ReplayVariableService;
import com.zerog.ia.api.pub.ServiceAccess;
import com.zerog.ia.api.pub.VariableAccess;

import java.util.ArrayList;

/**
 * This class implements the logic to parse $RADIO_BUTTON_INPUT_XXX$ variables
 */
public class RadioButtonInputBean {	
	
	private String input_var = null;
	private String input_title = null;
	private String input_desc = null;
	private String input_question = null;
	private String input_default_var = null;
	private String output_var = null;
	/**
	 * keyList, valueList, hotkeyList and input_lang_desc hold one entry per accepted option at the
	 * same index.
	 */
	private ArrayList keyList = null;
	private ArrayList valueList = null;
	private ArrayList hotkeyList = null;
	private ArrayList input_lang_desc = null;
	private IALog log = null;
	private VariableAccess _proxy = null;
	private ServiceAccess _service = null;
	
	
	public RadioButtonInputBean(VariableAccess proxy)
	{
		_proxy = proxy;
		_service = (ServiceAccess)proxy;
		log = new IALog((CustomError)_service.getService(CustomError.class));
		ReadVariables();
	}
	
	/*
	 * this method reads $RADIO_BUTTON_INPUT_XXX$ 
	 * parse the format and set value to key and value variables.
	 */
	public void ReadVariables()
	{
		String key = null;
		String val = null;
		String hotkey = null;
		String longdesc = null;
		// The lists are recreated on every call, so calling ReadVariables again rereads all
		// variables from scratch.
		keyList = new ArrayList();
		valueList = new ArrayList();
		hotkeyList = new ArrayList();
		input_lang_desc = new ArrayList();
		
		int count = 1;
		boolean default_exist = false;

		String title_token = "$RADIO_BUTTON_INPUT_TITLE$";
		input_title = _proxy.substitute(title_token);
		
		String desc_token = "$RADIO_BUTTON_INPUT_DESC$";
		input_desc = _proxy.substitute(desc_token);
		
		String question_token = "$RADIO_BUTTON_INPUT_QUESTION$";
		input_question = _proxy.substitute(question_token);
		
		String default_token = "$RADIO_BUTTON_INPUT_DEFAULT_VALUE$";
		input_default_var = _proxy.substitute(default_token); //the default value
				
		String output_default_token = "$RADIO_BUTTON_INPUT_VAR$";
		output_var = _proxy.substitute(output_default_token);

		// Without an output variable the method returns before reading options or registering
		// replay, leaving the lists empty.
		if(output_var.length() <= 0 ){
			log.log(97, "RadioButtonInputBean.ReadVariables(): $RADIO_BUTTON_INPUT_VAR$ is null");
			return;
		}

		// A bare name is wrapped so it can be used as a variable reference: "CHOICE" becomes
		// "$CHOICE$". A value with a dollar sign at either end is left unchanged.
		if(output_var.length() > 0
			&& !output_var.startsWith("$")
			&& !output_var.endsWith("$"))
		{
			output_var = "$" + output_var + "$";
		}
		
		log.log(-2, "RadioButtonInputBean.ReadVariables(): " + title_token + "=" + input_title);
		log.log(-2, "RadioButtonInputBean.ReadVariables(): " + desc_token + "=" + input_desc);
		log.log(-2, "RadioButtonInputBean.ReadVariables(): " + question_token + "=" + input_question);
		log.log(-2, "RadioButtonInputBean.ReadVariables(): " + default_token + "=" + input_default_var);
		log.log(-2, "RadioButtonInputBean.ReadVariables(): " + output_default_token + "=" + output_var);
		
		// Options are read from $RADIO_BUTTON_INPUT_1$ upward until the first empty value.
		while (true) {
			val = _proxy.substitute("$RADIO_BUTTON_INPUT_" + count + "$");
			log.log(-2, "RadioButtonInputBean.ReadVariables(): $RADIO_BUTTON_INPUT_" + count + "$ = " + val);

			if(val != null && val.length() > 0){
				String[] strs = val.split(":"); 
				
				// String.split drops trailing empty parts, so "a:b:" yields two parts and is
				// rejected like "a:b". A rejected option is skipped without reading its long
				// description, which keeps the four lists aligned, and reading goes on with the
				// next number.
				if(strs.length != 3 ){
					log.log(97, "RadioButtonInputBean.ReadVariables(): $RADIO_BUTTON_INPUT_"
											+ count
											+ "$ has invalid format.  It requires 3 items separated by \":\".");
					count ++;
					continue;
				}
				
				// Example: "full:Full install:F" adds key "full", label "Full install" and hotkey
				// "F".
				key = strs[0];
				keyList.add(key);
				
				val = strs[1];
				valueList.add(val);
				
				hotkey = strs[2];
				hotkeyList.add(hotkey);
				
				// The default is matched against keys ignoring case.
				if (input_default_var.equalsIgnoreCase(key)) {
					default_exist = true;
				}
			} else {
				break;
			}
			
			longdesc = _proxy.substitute("$RADIO_BUTTON_INPUT_LONG_DESC_" + count + "$");
			log.log(-2, "RadioButtonInputBean.ReadVariables(): $RADIO_BUTTON_INPUT_LONG_DESC_" + count + "$=" + longdesc);

			// An empty string is stored when no long description is set, so every accepted option
			// has an entry at its index.
			if(longdesc != null && longdesc.length() > 0)
			{
				input_lang_desc.add(longdesc);
			}
			else
			{
				input_lang_desc.add("");
			}
			
			count++;
		}

		// When no key matched, the first accepted option's key becomes the default.
		if (!default_exist) {
			log.log(
				97,
				"RadioButtonInputBean.ReadVariables(): $RADIO_BUTTON_INPUT_DEFAULT_VALUE$"
					+ input_default_var
					+ " is invalid.  We will use the first option in radio button list as default.");
			input_default_var = (String) keyList.get(0);
		}
		// The output variable is registered with the replay variable service under the input
		// title.
		ReplayVariableService replayService =
			(ReplayVariableService) _service.getService(ReplayVariableService.class);
		replayService.register(new String[] { output_var }, input_title);		
	}
	
	public ArrayList getkeyList()
	{
		return keyList;
	}

	public ArrayList getValueList()
	{
		return valueList;
	}

	public ArrayList getHotkeyList()
	{
		return hotkeyList;
	}
	
	public String getInputVar()
	{
		return input_var;
	}
	
	public String getInputTitle()
	{
		return input_title;
	}

	public String getInputDesc()
	{
		return input_desc;
	}
	
	public String getInputQuestion()
	{
		return input_question;
	}

	public String getInputDefaultValue()
	{
		return input_default_var;
	}

	public String getOutputVar()
	{
		return output_var;
	}

	public ArrayList getInputLangDesc()
	{
		return input_lang_desc;
	}

	/**
	 * Case-insensitive match against the option keys; returns false when no options were read.
	 */
	public boolean isValidValue(String value)
	{
		for (int i = 0; i < keyList.size(); i ++) {
			if (value.equalsIgnoreCase((String) keyList.get(i))) {
				log.log(-2, "RadioButtonInputBean.isValidValue(): check passed.");
				return true;
			}
		}
		return false;
	}
}
