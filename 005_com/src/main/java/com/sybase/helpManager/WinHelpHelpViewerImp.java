package com.sybase.helpManager;

public class WinHelpHelpViewerImp extends HTMLHelpHelpViewerImp
{
	private final static String		EXE_NAME_WINHELP = "winhlp32.exe";
	private final static String		IDTYPE_HTM = ".htm";


	public WinHelpHelpViewerImp(HelpSetContainer hsc)
	{
		super(hsc);
	}

	/**
	 * This method is for launching WinHelp files.
	 * It instructs the implementation to launch the Online Help file described
	 * in a dataset.
	 */
	public void launchOnlineBooks(LinkLauncher helplink)
	{
		String exec = "";
		String tid = helplink.getHelpID();
		//some helpIDs are passed with an extention consistent with htmlhelp
		// which doesn't work here, so we strip out the trailing .htm
		if ( tid.regionMatches(true, tid.length()-IDTYPE_HTM.length(), IDTYPE_HTM, 0, IDTYPE_HTM.length()))
		{
			tid = tid.substring(0, tid.length()-IDTYPE_HTM.length());
		}
		// Builds "winhlp32.exe -I <id> <olbooksname>" with single spaces and no quoting.
		exec =  EXE_NAME_WINHELP + " -I " + tid + " " + _hsc.olbooksname;
		execString(exec);
	}

}
