package com.sybase.mobilink.plugin.lang;

/**
 * Every value equals its own field name, so the key looked up at runtime is the same text as the
 * identifier in the source. Renaming a field without changing its string keeps the lookup
 * unchanged. Interface fields are implicitly public static final, and these are compile-time
 * constants that javac copies into every class that reads them, so changing a value only takes
 * effect in callers once they are recompiled. The trailing $NON-NLS-1$ marker tells Eclipse's
 * string externalization check to leave the first literal on that line untranslated, because it is
 * a key, not user-visible text.
 */
public interface MLResourceConstants {

	// ================================================
	// Bundle: MobiLink Sync Model wizards
	// ================================================

	// Download (Subset/Remote same Table)
	public static final String SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET_REMOTE			= "SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET_REMOTE";					//$NON-NLS-1$
	/**
	 * Because values mirror names and all names in the interface are distinct, no two keys
	 * collide. A new constant should follow the same name-equals-value rule, since Java accepts
	 * duplicate values silently and two fields would then resolve to the same text.
	 */
	public static final String SYNCMODEL_WIZ_QUES_SUBSET_REMOTE						= "SYNCMODEL_WIZ_QUES_SUBSET_REMOTE";							//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_RADB_SUBSET_REMOTE_SAME_TABLE			= "SYNCMODEL_WIZ_RADB_SUBSET_REMOTE_SAME_TABLE";				//$NON-NLS-1$ 
	public static final String SYNCMODEL_WIZ_SENT_SUBSET_REMOTE_SAME_TABLE			= "SYNCMODEL_WIZ_SENT_SUBSET_REMOTE_SAME_TABLE";				//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_LBCM_SUBSET_REMOTE_SAME_COLUMN			= "SYNCMODEL_WIZ_LBCM_SUBSET_REMOTE_SAME_COLUMN";				//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_NOTE_SUBSET_REMOTE_SAME_TABLE			= "SYNCMODEL_WIZ_NOTE_SUBSET_REMOTE_SAME_TABLE";				//$NON-NLS-1$

	// Download (Subset/Remote different Table)
	public static final String SYNCMODEL_WIZ_RADB_SUBSET_REMOTE_JOINED_TABLE		= "SYNCMODEL_WIZ_RADB_SUBSET_REMOTE_JOINED_TABLE";				//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_LBCM_SUBSET_REMOTE_TABLE_TO_JOIN		= "SYNCMODEL_WIZ_LBCM_SUBSET_REMOTE_TABLE_TO_JOIN";				//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_LBCM_SUBSET_REMOTE_COLUMN_TO_MATCH		= "SYNCMODEL_WIZ_LBCM_SUBSET_REMOTE_COLUMN_TO_MATCH";			//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENC_SUBSET_REMOTE_JOIN_CONDITION		= "SYNCMODEL_WIZ_SENC_SUBSET_REMOTE_JOIN_CONDITION";			//$NON-NLS-1$
	/**
	 * The join-condition keys below are separate lookups. T_DOT and DOT stay distinct because
	 * their full strings differ, even though their names overlap.
	 */
	public static final String SYNCMODEL_WIZ_LBLM_SUBSET_REMOTE_JOIN_CONDITION_T_DOT= "SYNCMODEL_WIZ_LBLM_SUBSET_REMOTE_JOIN_CONDITION_T_DOT";	//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_LABL_SUBSET_REMOTE_JOIN_CONDITION_EQUALS="SYNCMODEL_WIZ_LABL_SUBSET_REMOTE_JOIN_CONDITION_EQUALS";	//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_LABL_SUBSET_REMOTE_JOIN_CONDITION_TABLE= "SYNCMODEL_WIZ_LABL_SUBSET_REMOTE_JOIN_CONDITION_TABLE";	//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_LABL_SUBSET_REMOTE_JOIN_CONDITION_DOT	= "SYNCMODEL_WIZ_LABL_SUBSET_REMOTE_JOIN_CONDITION_DOT";		//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_NOTE_SUBSET_REMOTE_JOIN_CONDITION		= "SYNCMODEL_WIZ_NOTE_SUBSET_REMOTE_JOIN_CONDITION";			//$NON-NLS-1$
	
	// Download (Subset/Custom)
	public static final String SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET_CUSTOM			= "SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET_CUSTOM";				//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET_CUSTOM			= "SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET_CUSTOM";				//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_SUBSET_CUSTOM						= "SYNCMODEL_WIZ_SENT_SUBSET_CUSTOM";						//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_LBCM_SUBSET_CUSTOM_SQL_TABLES			= "SYNCMODEL_WIZ_LBCM_SUBSET_CUSTOM_SQL_TABLES";			//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_LBCM_SUBSET_CUSTOM_SQL_EXPRESSION		= "SYNCMODEL_WIZ_LBCM_SUBSET_CUSTOM_SQL_EXPRESSION";		//$NON-NLS-1$

	// Upload (Conflict Detection)
	public static final String SYNCMODEL_WIZ_WIZT_UPLOAD_CONFLICT_DETECTION			= "SYNCMODEL_WIZ_WIZT_UPLOAD_CONFLICT_DETECTION";			//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_WIZD_UPLOAD_CONFLICT_DETECTION			= "SYNCMODEL_WIZ_WIZD_UPLOAD_CONFLICT_DETECTION";			//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_UPLOAD_CONFLICT					= "SYNCMODEL_WIZ_SENT_UPLOAD_CONFLICT";						//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_QUES_UPLOAD_CONFLICT					= "SYNCMODEL_WIZ_QUES_UPLOAD_CONFLICT";						//$NON-NLS-1$
	/**
	 * Each conflict-detection option has a RADB key paired with a SENT key of the same suffix
	 * (NONE, ROW_BASED, COLUMN_BASED). Only COLUMN_BASED also has a NOTE key. A new option needs
	 * at least the pair to match its neighbours.
	 */
	public static final String SYNCMODEL_WIZ_RADB_CONFLICT_NONE						= "SYNCMODEL_WIZ_RADB_CONFLICT_NONE";						//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_CONFLICT_NONE						= "SYNCMODEL_WIZ_SENT_CONFLICT_NONE";						//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_RADB_CONFLICT_ROW_BASED				= "SYNCMODEL_WIZ_RADB_CONFLICT_ROW_BASED";					//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_CONFLICT_ROW_BASED				= "SYNCMODEL_WIZ_SENT_CONFLICT_ROW_BASED";					//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_RADB_CONFLICT_COLUMN_BASED				= "SYNCMODEL_WIZ_RADB_CONFLICT_COLUMN_BASED";				//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_CONFLICT_COLUMN_BASED				= "SYNCMODEL_WIZ_SENT_CONFLICT_COLUMN_BASED";				//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_NOTE_CONFLICT_COLUMN_BASED				= "SYNCMODEL_WIZ_NOTE_CONFLICT_COLUMN_BASED";				//$NON-NLS-1$
	
	// Upload (Conflict Resolution)
	public static final String SYNCMODEL_WIZ_WIZT_UPLOAD_CONFLICT_RESOLUTION		= "SYNCMODEL_WIZ_WIZT_UPLOAD_CONFLICT_RESOLUTION";			//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_WIZD_UPLOAD_CONFLICT_RESOLUTION		= "SYNCMODEL_WIZ_WIZD_UPLOAD_CONFLICT_RESOLUTION";			//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_QUES_CONFLICT_RESOLVE					= "SYNCMODEL_WIZ_QUES_CONFLICT_RESOLVE";					//$NON-NLS-1$
	/**
	 * Each resolution option has a RADB key and a SENT key with the same suffix. TIMESTAMP
	 * additionally owns a NOTE key and the LBCM column key further down, so removing that option
	 * means removing all four.
	 */
	public static final String SYNCMODEL_WIZ_RADB_RESOLVE_CONSOLIDATED_WINS			= "SYNCMODEL_WIZ_RADB_RESOLVE_CONSOLIDATED_WINS";			//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_RESOLVE_CONSOLIDATED_WINS			= "SYNCMODEL_WIZ_SENT_RESOLVE_CONSOLIDATED_WINS";			//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_RADB_RESOLVE_REMOTE_WINS				= "SYNCMODEL_WIZ_RADB_RESOLVE_REMOTE_WINS";					//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_RESOLVE_REMOTE_WINS				= "SYNCMODEL_WIZ_SENT_RESOLVE_REMOTE_WINS";					//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_RADB_RESOLVE_TIMESTAMP					= "SYNCMODEL_WIZ_RADB_RESOLVE_TIMESTAMP";					//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_RESOLVE_TIMESTAMP					= "SYNCMODEL_WIZ_SENT_RESOLVE_TIMESTAMP";					//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_NOTE_RESOLVE_TIMESTAMP					= "SYNCMODEL_WIZ_NOTE_RESOLVE_TIMESTAMP";					//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_RADB_RESOLVE_CUSTOM					= "SYNCMODEL_WIZ_RADB_RESOLVE_CUSTOM";						//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_RESOLVE_CUSTOM					= "SYNCMODEL_WIZ_SENT_RESOLVE_CUSTOM";						//$NON-NLS-1$
	/**
	 * This key belongs to the TIMESTAMP resolution option even though it sits after CUSTOM in this
	 * group.
	 */
	public static final String SYNCMODEL_WIZ_LBCM_RESOLVE_TIMESTAMP_COLUMN			= "SYNCMODEL_WIZ_LBCM_RESOLVE_TIMESTAMP_COLUMN";			//$NON-NLS-1$
	
	// Common Synchronization (specific)
	public static final String SYNCMODEL_WIZ_WIZT_COMMENT							= "SYNCMODEL_WIZ_WIZT_COMMENT";								//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_WIZD_COMMENT							= "SYNCMODEL_WIZ_WIZD_COMMENT";								//$NON-NLS-1$
	/**
	 * The publication and version keys form one set here: a SENT heading followed by a QUEM key
	 * for each name.
	 */
	public static final String SYNCMODEL_WIZ_SENT_PUBLICATION_AND_VERSION			= "SYNCMODEL_WIZ_SENT_PUBLICATION_AND_VERSION";				//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_QUEM_PUBLICATION_NAME					= "SYNCMODEL_WIZ_QUEM_PUBLICATION_NAME";					//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_QUEM_VERSION_NAME						= "SYNCMODEL_WIZ_QUEM_VERSION_NAME";						//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SNTM_COMMENT							= "SYNCMODEL_WIZ_SNTM_COMMENT";								//$NON-NLS-1$

	// Completion
	public static final String SYNCMODEL_WIZ_WIZT_COMPLETION						= "SYNCMODEL_WIZ_WIZT_COMPLETION";							//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_WIZD_COMPLETION						= "SYNCMODEL_WIZ_WIZD_COMPLETION";							//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SNCM_COMPLETION_NAME					= "SYNCMODEL_WIZ_SNCM_COMPLETION_NAME";						//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_COMPLETION_OK						= "SYNCMODEL_WIZ_SENT_COMPLETION_OK";						//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_COMPLETION_PROBLEM				= "SYNCMODEL_WIZ_SENT_COMPLETION_PROBLEM";					//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_COMPLETION_FINISH					= "SYNCMODEL_WIZ_SENT_COMPLETION_FINISH";					//$NON-NLS-1$
	
	// Completion (Schema Update)
	public static final String SYNCMODEL_WIZ_WIZT_COMPLETION_SCHEMA_UPDATE			= "SYNCMODEL_WIZ_WIZT_COMPLETION_SCHEMA_UPDATE";			//$NON-NLS-1$
	/**
	 * This group parallels the general Completion keys above. It adds SENC keys for the
	 * consolidated and remote sides and an UNCHANGED outcome that the general group does not have.
	 */
	public static final String SYNCMODEL_WIZ_WIZD_COMPLETION_SCHEMA_UPDATE			= "SYNCMODEL_WIZ_WIZD_COMPLETION_SCHEMA_UPDATE";			//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENC_COMPLETION_SCHEMA_UPDATE			= "SYNCMODEL_WIZ_SENC_COMPLETION_SCHEMA_UPDATE";			//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENC_COMPLETION_SCHEMA_UPDATE_CONS		= "SYNCMODEL_WIZ_SENC_COMPLETION_SCHEMA_UPDATE_CONS";		//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENC_COMPLETION_SCHEMA_UPDATE_REMOTE	= "SYNCMODEL_WIZ_SENC_COMPLETION_SCHEMA_UPDATE_REMOTE";		//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_COMPLETION_SCHEMA_UPDATE_UNCHANGED= "SYNCMODEL_WIZ_SENT_COMPLETION_SCHEMA_UPDATE_UNCHANGED";	//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_COMPLETION_SCHEMA_UPDATE_PROBLEM	= "SYNCMODEL_WIZ_SENT_COMPLETION_SCHEMA_UPDATE_PROBLEM";	//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_COMPLETION_FINISH_SCHEMA_UPDATE	= "SYNCMODEL_WIZ_SENT_COMPLETION_FINISH_SCHEMA_UPDATE";		//$NON-NLS-1$
	
	// (Schema update screens)
	public static final String SYNCMODEL_WIZ_WINT_LOADING_CONSOLIDATED_SCHEMA		= "SYNCMODEL_WIZ_WINT_LOADING_CONSOLIDATED_SCHEMA";		//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_WINT_LOADING_REMOTE_SCHEMA				= "SYNCMODEL_WIZ_WINT_LOADING_REMOTE_SCHEMA";			//$NON-NLS-1$
	
	// ================================================
	// Prefix Deploy
	// ================================================
	
	// ------------------------
	// (Wizard and Intro pages)
	// ------------------------
	public static final String DEPLOY_WIZ_WINT									= "DEPLOY_WIZ_WINT";									//$NON-NLS-1$
	public static final String DEPLOY_WIZ_WIZT_WELCOME							= "DEPLOY_WIZ_WIZT_WELCOME";							//$NON-NLS-1$
	public static final String DEPLOY_WIZ_WIZD_WELCOME							= "DEPLOY_WIZ_WIZD_WELCOME";							//$NON-NLS-1$
	public static final String DEPLOY_WIZ_SENT_INTRO							= "DEPLOY_WIZ_SENT_INTRO";								//$NON-NLS-1$
	public static final String DEPLOY_WIZ_QUES_WELCOME							= "DEPLOY_WIZ_QUES_WELCOME";							//$NON-NLS-1$

	// ------------------------
	// (Reuse or New Synchronization Project Section)
	// ------------------------
	public static final String DEPLOY_WIZ_RADB_REUSE_LAST						= "DEPLOY_WIZ_RADB_REUSE_LAST";							//$NON-NLS-1$ 
	/**
	 * This section uses both RADB and RADC infixes. The two strings differ, so the keys are
	 * separate lookups.
	 */
	public static final String DEPLOY_WIZ_RADB_DEFAULT_TO_LAST					= "DEPLOY_WIZ_RADB_DEFAULT_TO_LAST";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_RADC_DETAILS							= "DEPLOY_WIZ_RADC_DETAILS";								//$NON-NLS-1$
	
	// ------------------------
	// (Loading a Consolidated Schema Section)
	// ------------------------
	public static final String DEPLOY_WIZ_CHKB_CONSOLIDATED						= "DEPLOY_WIZ_CHKB_CONSOLIDATED";						//$NON-NLS-1$
	/**
	 * The three CHKB keys here (CONSOLIDATED, REMOTE, ML_SERVER) sit in the consolidated section
	 * but are named for the three deploy targets, not only the consolidated one.
	 */
	public static final String DEPLOY_WIZ_CHKB_REMOTE							= "DEPLOY_WIZ_CHKB_REMOTE";								//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CHKB_ML_SERVER						= "DEPLOY_WIZ_CHKB_ML_SERVER";							//$NON-NLS-1$
	public static final String DEPLOY_WIZ_WIZT_CONSOLIDATED						= "DEPLOY_WIZ_WIZT_CONSOLIDATED";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_WIZD_CONSOLIDATED						= "DEPLOY_WIZ_WIZD_CONSOLIDATED";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_QUES_CONSOLIDATED						= "DEPLOY_WIZ_QUES_CONSOLIDATED";						//$NON-NLS-1$
	/**
	 * CHKC and BTTN keys for the consolidated file come as a pair, mirrored by CHKC_REMOTE_FILE
	 * and BTTN_REMOTE_BROWSE_FILE in the reuse-remote section.
	 */
	public static final String DEPLOY_WIZ_CHKC_CONS_FILE						= "DEPLOY_WIZ_CHKC_CONS_FILE";							//$NON-NLS-1$
	public static final String DEPLOY_WIZ_BTTN_CONS_BROWSE_FILE					= "DEPLOY_WIZ_BTTN_CONS_BROWSE_FILE";					//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CHKB_CONS_CONNECT						= "DEPLOY_WIZ_CHKB_CONS_CONNECT";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_QUES_WHICH_CONS						= "DEPLOY_WIZ_QUES_WHICH_CONS";							//$NON-NLS-1$
	public static final String DEPLOY_WIZ_BTTE_CHOOSE_CONS						= "DEPLOY_WIZ_BTTE_CHOOSE_CONS";						//$NON-NLS-1$
	
	// ------------------------
	// (Loading a Remote Schema Section)
	// ------------------------
	public static final String DEPLOY_WIZ_WIZT_REMOTE_TYPE						= "DEPLOY_WIZ_WIZT_REMOTE_TYPE";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_WIZD_REMOTE_TYPE						= "DEPLOY_WIZ_WIZD_REMOTE_TYPE";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_QUES_REMOTE_TYPE						= "DEPLOY_WIZ_QUES_REMOTE_TYPE";						//$NON-NLS-1$
	/**
	 * Each remote-type choice (NEW_SA, NEW_UL, EXISTING) has a RADB key and a SENT key with the
	 * same suffix. Adding a choice needs both, plus a matching section of its own below.
	 */
	public static final String DEPLOY_WIZ_RADB_REMOTE_NEW_SA					= "DEPLOY_WIZ_RADB_REMOTE_NEW_SA";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_SENT_REMOTE_NEW_SA					= "DEPLOY_WIZ_SENT_REMOTE_NEW_SA";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_RADB_REMOTE_NEW_UL					= "DEPLOY_WIZ_RADB_REMOTE_NEW_UL";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_SENT_REMOTE_NEW_UL					= "DEPLOY_WIZ_SENT_REMOTE_NEW_UL";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_RADB_REMOTE_EXISTING					= "DEPLOY_WIZ_RADB_REMOTE_EXISTING";					//$NON-NLS-1$
	public static final String DEPLOY_WIZ_SENT_REMOTE_EXISTING					= "DEPLOY_WIZ_SENT_REMOTE_EXISTING";					//$NON-NLS-1$
	public static final String DEPLOY_WIZ_NOTE_REMOTE_TYPE						= "DEPLOY_WIZ_NOTE_REMOTE_TYPE";						//$NON-NLS-1$
		
	// ------------------------
	// (Create a new Remote Schema section - as type: SQL Anywhere)
	// ------------------------
	public static final String DEPLOY_WIZ_WIZT_NEW_SA_REMOTE					= "DEPLOY_WIZ_WIZT_NEW_SA_REMOTE";						//$NON-NLS-1$
	/**
	 * The SA group mirrors the UL group below key for key, with SA in place of UL: SQL_FILE and DB
	 * each get a CHKB, SENT, LBCM and BTTN key. A change to one group usually needs the same
	 * change in the other.
	 */
	public static final String DEPLOY_WIZ_WIZD_NEW_SA_REMOTE					= "DEPLOY_WIZ_WIZD_NEW_SA_REMOTE";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_QUES_NEW_SA_REMOTE					= "DEPLOY_WIZ_QUES_NEW_SA_REMOTE";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CHKB_NEW_SA_REMOTE_SQL_FILE			= "DEPLOY_WIZ_CHKB_NEW_SA_REMOTE_SQL_FILE";				//$NON-NLS-1$
	public static final String DEPLOY_WIZ_SENT_NEW_SA_REMOTE_SQL_FILE			= "DEPLOY_WIZ_SENT_NEW_SA_REMOTE_SQL_FILE";				//$NON-NLS-1$
	public static final String DEPLOY_WIZ_LBCM_NEW_SA_REMOTE_SQL_FILE_NAME		= "DEPLOY_WIZ_LBCM_NEW_SA_REMOTE_SQL_FILE_NAME";		//$NON-NLS-1$
	public static final String DEPLOY_WIZ_BTTN_NEW_SA_REMOTE_SQL_BROWSE_FILE	= "DEPLOY_WIZ_BTTN_NEW_SA_REMOTE_SQL_BROWSE_FILE";		//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CHKB_NEW_SA_REMOTE_DB					= "DEPLOY_WIZ_CHKB_NEW_SA_REMOTE_DB";					//$NON-NLS-1$
	public static final String DEPLOY_WIZ_SENT_NEW_SA_REMOTE_DB					= "DEPLOY_WIZ_SENT_NEW_SA_REMOTE_DB";					//$NON-NLS-1$
	public static final String DEPLOY_WIZ_LBCM_NEW_SA_REMOTE_DB_FILE_NAME		= "DEPLOY_WIZ_LBCM_NEW_SA_REMOTE_DB_FILE_NAME";			//$NON-NLS-1$
	public static final String DEPLOY_WIZ_BTTN_NEW_SA_REMOTE_DB_BROWSE_FILE		= "DEPLOY_WIZ_BTTN_NEW_SA_REMOTE_DB_BROWSE_FILE";		//$NON-NLS-1$
	/**
	 * CHECKSUM is the only key in the SA group with no UL counterpart.
	 */
	public static final String DEPLOY_WIZ_CHKB_NEW_SA_REMOTE_CHECKSUM			= "DEPLOY_WIZ_CHKB_NEW_SA_REMOTE_CHECKSUM";				//$NON-NLS-1$
	
	// ------------------------
	// (Create a new Remote Schema section - as type: UltraLite)
	// ------------------------
	public static final String DEPLOY_WIZ_WIZT_NEW_UL_REMOTE					= "DEPLOY_WIZ_WIZT_NEW_UL_REMOTE";						//$NON-NLS-1$
	/**
	 * This group matches the SA group above except for the CHECKSUM key.
	 */
	public static final String DEPLOY_WIZ_WIZD_NEW_UL_REMOTE					= "DEPLOY_WIZ_WIZD_NEW_UL_REMOTE";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_QUES_NEW_UL_REMOTE					= "DEPLOY_WIZ_QUES_NEW_UL_REMOTE";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CHKB_NEW_UL_REMOTE_SQL_FILE			= "DEPLOY_WIZ_CHKB_NEW_UL_REMOTE_SQL_FILE";				//$NON-NLS-1$
	public static final String DEPLOY_WIZ_SENT_NEW_UL_REMOTE_SQL_FILE			= "DEPLOY_WIZ_SENT_NEW_UL_REMOTE_SQL_FILE";				//$NON-NLS-1$
	public static final String DEPLOY_WIZ_LBCM_NEW_UL_REMOTE_SQL_FILE_NAME		= "DEPLOY_WIZ_LBCM_NEW_UL_REMOTE_SQL_FILE_NAME";		//$NON-NLS-1$
	public static final String DEPLOY_WIZ_BTTN_NEW_UL_REMOTE_SQL_BROWSE_FILE	= "DEPLOY_WIZ_BTTN_NEW_UL_REMOTE_SQL_BROWSE_FILE";		//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CHKB_NEW_UL_REMOTE_DB					= "DEPLOY_WIZ_CHKB_NEW_UL_REMOTE_DB";					//$NON-NLS-1$
	public static final String DEPLOY_WIZ_SENT_NEW_UL_REMOTE_DB					= "DEPLOY_WIZ_SENT_NEW_UL_REMOTE_DB";					//$NON-NLS-1$
	public static final String DEPLOY_WIZ_LBCM_NEW_UL_REMOTE_DB_FILE_NAME		= "DEPLOY_WIZ_LBCM_NEW_UL_REMOTE_DB_FILE_NAME";			//$NON-NLS-1$
	public static final String DEPLOY_WIZ_BTTN_NEW_UL_REMOTE_DB_BROWSE_FILE		= "DEPLOY_WIZ_BTTN_NEW_UL_REMOTE_DB_BROWSE_FILE";		//$NON-NLS-1$
	
	// ------------------------
	// (Reuse Remote Schema section)
	// ------------------------
	public static final String DEPLOY_WIZ_WIZT_REMOTE							= "DEPLOY_WIZ_WIZT_REMOTE";								//$NON-NLS-1$
	public static final String DEPLOY_WIZ_WIZD_REMOTE							= "DEPLOY_WIZ_WIZD_REMOTE";								//$NON-NLS-1$
	public static final String DEPLOY_WIZ_QUES_REMOTE							= "DEPLOY_WIZ_QUES_REMOTE";								//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CHKC_REMOTE_FILE						= "DEPLOY_WIZ_CHKC_REMOTE_FILE";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_BTTN_REMOTE_BROWSE_FILE				= "DEPLOY_WIZ_BTTN_REMOTE_BROWSE_FILE";					//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CHKB_REMOTE_CREATE_SCHEMA				= "DEPLOY_WIZ_CHKB_REMOTE_CREATE_SCHEMA";				//$NON-NLS-1$
	public static final String DEPLOY_WIZ_LBCM_REMOTE_TYPE						= "DEPLOY_WIZ_LBCM_REMOTE_TYPE";						//$NON-NLS-1$
	/**
	 * These two CMBO keys line up with the NEW_SA and NEW_UL remote types above. A new remote type
	 * needs a CMBO key here as well.
	 */
	public static final String DEPLOY_WIZ_CMBO_REMOTE_TYPE_SA					= "DEPLOY_WIZ_CMBO_REMOTE_TYPE_SA";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CMBO_REMOTE_TYPE_UL					= "DEPLOY_WIZ_CMBO_REMOTE_TYPE_UL";						//$NON-NLS-1$
	/**
	 * CHKB_REMOTE_CONNECT here and CHKB_CONS_CONNECT in the consolidated section are distinct keys
	 * with parallel names.
	 */
	public static final String DEPLOY_WIZ_CHKB_REMOTE_CONNECT					= "DEPLOY_WIZ_CHKB_REMOTE_CONNECT";						//$NON-NLS-1$

}
