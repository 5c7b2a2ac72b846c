package com.sybase.asa.plugin;

/**
 * Resource keys for the plugin's wizards and message dialogs, grouped by wizard. Every value is
 * exactly its own constant name, so a key can be found in resource text by searching for the
 * constant, and a rename must change both sides together to keep them matching. Fields in an
 * interface are implicitly public, static and final. Because these are compile-time constant
 * strings, classes that use them copy the value in when they are compiled, so changing a value
 * only reaches them once they are recompiled. In the names, the part after the wizard prefix
 * follows the kind of text the comments here pair it with: WINT for a title, SENT for a sentence,
 * QUES or QUEM for a question, RADB or RADC for a radio button, CHKB or CHKC for a check box, BTTE
 * for a button, ERRM for a message.
 */
public interface ASAResourceConstants {

	/**
	 * Extract wizard message for when no publisher address is available. It sits apart from the
	 * Extract Reload group below.
	 */
	String EXTRACT_WIZ_ERRM_NO_PUBLISHER_ADDRESS = "EXTRACT_WIZ_ERRM_NO_PUBLISHER_ADDRESS";

	
	
	//
	// Extract Reload
	//

	//Sentence - the type of reload.
	String EXTRACT_WIZ_SENT_RELOAD_TYPE = "EXTRACT_WIZ_SENT_RELOAD_TYPE";

	//The radio button to select a reload into a file.
	String EXTRACT_WIZ_RADB_RELOAD_FILE = "EXTRACT_WIZ_RADB_RELOAD_FILE";

	//Sentence - reload into a file.
	String EXTRACT_WIZ_SENT_RELOAD_FILE = "EXTRACT_WIZ_SENT_RELOAD_FILE";

	//The radio button to select a reload into a new database.
	String EXTRACT_WIZ_RADB_NEW_DATABASE = "EXTRACT_WIZ_RADB_NEW_DATABASE";

	//Sentence - reload into a new database.
	String EXTRACT_WIZ_SENT_NEW_DATABASE = "EXTRACT_WIZ_SENT_NEW_DATABASE";

	//The radio button to select a reload into an existing database.
	String EXTRACT_WIZ_RADB_EXISTING_DATABASE = "EXTRACT_WIZ_RADB_EXISTING_DATABASE";

	//Sentence - reload into an existing database.
	String EXTRACT_WIZ_SENT_EXISTING_DATABASE = "EXTRACT_WIZ_SENT_EXISTING_DATABASE";
	
	//The sentence about the name of the reload file on the Reload Into File wizard page.
	String EXTRACT_WIZ_SENT_RELOAD_FILE_NAME = "EXTRACT_WIZ_SENT_RELOAD_FILE_NAME";

	//The label for the text field / list combo containing the name of the reload file on the Reload Into File wizard page.
	String EXTRACT_WIZ_SNCM_RELOAD_FILE_NAME = "EXTRACT_WIZ_SNCM_RELOAD_FILE_NAME";

	//The button to browse for a reload file on the Reload Into File wizard page.
	String EXTRACT_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME = "EXTRACT_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME";
	
	//The sentence about the name of the Reload Database file on the Create New Reload Database wizard page.
	String EXTRACT_WIZ_SENT_NEW_DATABASE_FILE = "EXTRACT_WIZ_SENT_NEW_DATABASE_FILE";

	//The label for the text field containing the name of the Reload Database file on the Create New Reload Database wizard page.
	String EXTRACT_WIZ_SNCM_NEW_DATABASE_FILE = "EXTRACT_WIZ_SNCM_NEW_DATABASE_FILE";

	//The button to browse for a database file on the Create New Reload Database wizard page.
	String EXTRACT_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE = "EXTRACT_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE";
	
	//The page size for creating a new reload database file. One of 1024 / 2048 / 4096 / 8192 / 16384 / 32768.
	String EXTRACT_WIZ_QUES_PAGE_SIZE = "EXTRACT_WIZ_QUES_PAGE_SIZE";

	/**
	 * One radio button for each page size allowed by the page size question above. The sizes
	 * double from one to the next: 1024 times 2 to the fifth is 32768, which gives six choices. A
	 * new size needs its own key here and has to be added to the list in that question's comment.
	 */
	String EXTRACT_WIZ_RADB_1024_BYTES = "EXTRACT_WIZ_RADB_1024_BYTES";
	/**
	 * Radio button for a 2048 byte page size.
	 */
	String EXTRACT_WIZ_RADB_2048_BYTES = "EXTRACT_WIZ_RADB_2048_BYTES";
	/**
	 * Radio button for a 4096 byte page size.
	 */
	String EXTRACT_WIZ_RADB_4096_BYTES = "EXTRACT_WIZ_RADB_4096_BYTES";
	/**
	 * Radio button for an 8192 byte page size.
	 */
	String EXTRACT_WIZ_RADB_8192_BYTES = "EXTRACT_WIZ_RADB_8192_BYTES";
	/**
	 * Radio button for a 16384 byte page size.
	 */
	String EXTRACT_WIZ_RADB_16384_BYTES = "EXTRACT_WIZ_RADB_16384_BYTES";
	/**
	 * Radio button for a 32768 byte page size, the largest in the list.
	 */
	String EXTRACT_WIZ_RADB_32768_BYTES = "EXTRACT_WIZ_RADB_32768_BYTES";

	//The check box for encrypting the data in the Reload Database.
	String EXTRACT_WIZ_CHKB_ENCRYPT = "EXTRACT_WIZ_CHKB_ENCRYPT";

	//The radio button to use AES for encryption.
	String EXTRACT_WIZ_RADB_AES = "EXTRACT_WIZ_RADB_AES";

	//The radio button to use AES FIPS for encryption.
	String EXTRACT_WIZ_RADB_AES_FIPS = "EXTRACT_WIZ_RADB_AES_FIPS";

	//The radio button to use MDSR for encryption.
	String EXTRACT_WIZ_RADB_MDSR = "EXTRACT_WIZ_RADB_MDSR";

	//The label for the encryption key.
	String EXTRACT_WIZ_LBCM_ENCRYPTION_KEY = "EXTRACT_WIZ_LBCM_ENCRYPTION_KEY";

	//The label for confirm encryption key.
	String EXTRACT_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY = "EXTRACT_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY";

	//Question on the Existing Database wizard page - which database to reload into.
	String EXTRACT_WIZ_QUEM_EXISTING_DATABASE = "EXTRACT_WIZ_QUEM_EXISTING_DATABASE";


	
	//The button to connect to a database.
	String EXTRACT_WIZ_BTTE_CONNECT = "EXTRACT_WIZ_BTTE_CONNECT";

	//Message - Reload Into The Same Database is Not Supported.
	String EXTRACT_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE = "EXTRACT_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE";

	//Question - structure, data or both?
	String EXTRACT_WIZ_QUES_STRUCTURE_OR_DATA = "EXTRACT_WIZ_QUES_STRUCTURE_OR_DATA";
	
	//Radio Button Label - Extract Structure and Data.
	String EXTRACT_WIZ_RADB_STRUCTURE_AND_DATA = "EXTRACT_WIZ_RADB_STRUCTURE_AND_DATA";
	
	//Radio Button Label - Extract Structure Only.
	String EXTRACT_WIZ_RADB_STRUCTURE_ONLY = "EXTRACT_WIZ_RADB_STRUCTURE_ONLY";
	
	//Radio Button Label - Extract Data Only.
	String EXTRACT_WIZ_RADB_DATA_ONLY = "EXTRACT_WIZ_RADB_DATA_ONLY";
	
	//Sentence - Exclude All Java from the extraction.
	String EXTRACT_WIZ_SENT_EXCLUDE_JAVA = "EXTRACT_WIZ_SENT_EXCLUDE_JAVA";;

    //Check Box Label - Exclude All Java from the extraction.
    String EXTRACT_WIZ_CHKB_EXCLUDE_JAVA = "EXTRACT_WIZ_CHKB_EXCLUDE_JAVA";;
	
	//Sentence - Order the data being extracted.
	String EXTRACT_WIZ_SENT_ORDER_DATA = "EXTRACT_WIZ_SENT_ORDER_DATA";

    //Check Box Label - Order the data being extracted.
    String EXTRACT_WIZ_CHKB_ORDER_DATA = "EXTRACT_WIZ_CHKB_ORDER_DATA";
	
	//Question - Which parts of the structure would you like to extract?
	String EXTRACT_WIZ_QUES_WHICH_PARTS = "EXTRACT_WIZ_QUES_WHICH_PARTS";
	
	//Check Box Label - Foreign Keys.
	String EXTRACT_WIZ_CHKB_FOREIGN_KEYS = "EXTRACT_WIZ_CHKB_FOREIGN_KEYS";
	
	//Check Box Label - Triggers.
	String EXTRACT_WIZ_CHKB_TRIGGERS = "EXTRACT_WIZ_CHKB_TRIGGERS";
	
	//Check Box Label - Procedures and Functions.
	String EXTRACT_WIZ_CHKB_PROCEDURES_AND_FUNCTIONS = "EXTRACT_WIZ_CHKB_PROCEDURES_AND_FUNCTIONS";
	
	//Check Box Label - Views.
	String EXTRACT_WIZ_CHKB_VIEWS = "EXTRACT_WIZ_CHKB_VIEWS";

	//Sentence - Fully qualify publications.
	String EXTRACT_WIZ_SENT_FULLY_QUALIFIED_PUBLICATIONS = "EXTRACT_WIZ_SENT_FULLY_QUALIFIED_PUBLICATIONS";
	
	//Check Box Label - Fully qualify publications.
	String EXTRACT_WIZ_CHKB_FULLY_QUALIFIED_PUBLICATIONS = "EXTRACT_WIZ_CHKB_FULLY_QUALIFIED_PUBLICATIONS";	
	
	//Question - The type of extraction.
	String EXTRACT_WIZ_QUES_EXTRACT_TYPE = "EXTRACT_WIZ_QUES_EXTRACT_TYPE";
	
	//Radio Button Label - Internal extract.
	String EXTRACT_WIZ_RADB_INTERNAL_EXTRACT = "EXTRACT_WIZ_RADB_INTERNAL_EXTRACT";
	
	//Radio Button Label - External extract.
	String EXTRACT_WIZ_RADB_EXTERNAL_EXTRACT = "EXTRACT_WIZ_RADB_EXTERNAL_EXTRACT";
	
	//Label - The directory for the extract files.
	String EXTRACT_WIZ_SNCM_EXTRACT_DIRECTORY = "EXTRACT_WIZ_SNCM_EXTRACT_DIRECTORY";
	
	//Button Label - Browse.
	String EXTRACT_WIZ_BTTE_BROWSE_EXTRACT_DIRECTORY = "EXTRACT_WIZ_BTTE_BROWSE_EXTRACT_DIRECTORY";
	
	//Question - The type of reload.
	String EXTRACT_WIZ_QUES_RELOAD_TYPE = "EXTRACT_WIZ_QUES_RELOAD_TYPE";
	
	//Radio Button Label - Internal reload.
	String EXTRACT_WIZ_RADB_INTERNAL_RELOAD = "EXTRACT_WIZ_RADB_INTERNAL_RELOAD";
	
	//Radio Button Label - External reload.
	String EXTRACT_WIZ_RADB_EXTERNAL_RELOAD = "EXTRACT_WIZ_RADB_EXTERNAL_RELOAD";
	
	//Sentence about connecting to a database.
	String EXTRACT_WIZ_SENT_CONNECT = "EXTRACT_WIZ_SENT_CONNECT";

    //The check box for connecting to a database.
    String EXTRACT_WIZ_CHKB_CONNECT = "EXTRACT_WIZ_CHKB_CONNECT";

	//The label for the text field containing a database name on the Existing Database wizard page.
	String EXTRACT_WIZ_LBCM_DATABASE_NAME = "EXTRACT_WIZ_LBCM_DATABASE_NAME";
	
	//Check Box Label - Stop.
	String EXTRACT_WIZ_CHKB_STOP = "EXTRACT_WIZ_CHKB_STOP";
	
	//Final Sentence - Press finish to start extracting data.
	String EXTRACT_WIZ_SENT_FINISH = "EXTRACT_WIZ_SENT_FINISH";
	
	//The title for the Extract Messages dialog.
	String EXTRACT_MESSAGES_DLG_WINT = "EXTRACT_MESSAGES_DLG_WINT";

	//Extract Messages dialog Message - Extract failed.
	String EXTRACT_MESSAGES_DLG_ERRM_EXTRACT_FAILED = "EXTRACT_MESSAGES_DLG_ERRM_EXTRACT_FAILED";

	
	
	//
	// Validate wizard
	//

	//The title for the Validate wizard.
	String VALIDATE_WIZ_WINT = "VALIDATE_WIZ_WINT";

	//Message - There must be at least one active connection to validate the database.
	String VALIDATE_WIZ_ERRM_NO_CONNECTIONS = "VALIDATE_WIZ_ERRM_NO_CONNECTIONS";

	//Opening wizard page sentence - welcome.
	String VALIDATE_WIZ_SENT_WELCOME = "VALIDATE_WIZ_SENT_WELCOME";

	//Introductory wizard page sentence.
	String VALIDATE_WIZ_SENT_INTRO = "VALIDATE_WIZ_SENT_INTRO";

	//Wizard page question - Which database would you like to validate?
	String VALIDATE_WIZ_QUEM_DATABASE = "VALIDATE_WIZ_QUEM_DATABASE";

	//The question for the options page.
	String VALIDATE_WIZ_QUES_OPTIONS = "VALIDATE_WIZ_QUES_OPTIONS";

	//The radio button to perform express check only.
	String VALIDATE_WIZ_RADC_EXPRESS_CHECK = "VALIDATE_WIZ_RADC_EXPRESS_CHECK";

	//The label documenting the express check option.
	String VALIDATE_WIZ_LABL_EXPRESS_CHECK = "VALIDATE_WIZ_LABL_EXPRESS_CHECK";

	//The radio button to perform normal check.
	String VALIDATE_WIZ_RADC_NORMAL_CHECK = "VALIDATE_WIZ_RADC_NORMAL_CHECK";

	//The label containing text for the normal check.
	String VALIDATE_WIZ_LABL_NORMAL_CHECK = "VALIDATE_WIZ_LABL_NORMAL_CHECK";

	//The checkbox for data check.
	String VALIDATE_WIZ_CHKC_DATA_CHECK = "VALIDATE_WIZ_CHKC_DATA_CHECK";

	//The label containing text for the data check.
	String VALIDATE_WIZ_LABL_DATA_CHECK = "VALIDATE_WIZ_LABL_DATA_CHECK";

	//The checkbox for index check.
	String VALIDATE_WIZ_CHKC_INDEX_CHECK = "VALIDATE_WIZ_CHKC_INDEX_CHECK";

	//The label containing text for the index check.
	String VALIDATE_WIZ_LABL_INDEX_CHECK = "VALIDATE_WIZ_LABL_INDEX_CHECK";

	//The checkbox for checksum check.
	String VALIDATE_WIZ_CHKC_CHECKSUM_CHECK = "VALIDATE_WIZ_CHKC_CHECKSUM_CHECK";

	//The Label containing text for the checksum check.
	String VALIDATE_WIZ_LABL_CHECKSUM_CHECK = "VALIDATE_WIZ_LABL_CHECKSUM_CHECK";

	//Closing wizard page sentence - last step.
	String VALIDATE_WIZ_SENT_FINISH = "VALIDATE_WIZ_SENT_FINISH";

	//The title for the Validate Messages dialog.
	String VALIDATE_MESSAGES_DLG_WINT = "VALIDATE_MESSAGES_DLG_WINT";

	//Validate messages Dialog status - Validating table.
	String VALIDATE_MESSAGES_DLG_INFO_VALIDATING_TABLE = "VALIDATE_MESSAGES_DLG_INFO_VALIDATING_TABLE";

	//Validate messages Dialog status - Validating checksums.
	String VALIDATE_MESSAGES_DLG_INFO_VALIDATING_CHECKSUMS = "VALIDATE_MESSAGES_DLG_INFO_VALIDATING_CHECKSUMS";

	//Validate Messages dialog Message - Validate failed.
	String VALIDATE_MESSAGES_DLG_ERRM_VALIDATE_FAILED = "VALIDATE_MESSAGES_DLG_ERRM_VALIDATE_FAILED";
	
	
	//
	// Compress wizard
	//

	//The title for the Compress wizard.
	String COMPRESS_WIZ_WINT = "COMPRESS_WIZ_WINT";

	//Opening wizard page sentence - welcome.
	String COMPRESS_WIZ_SENT_WELCOME = "COMPRESS_WIZ_SENT_WELCOME";

	//Introductory wizard page sentence.
	String COMPRESS_WIZ_SENT_INTRO = "COMPRESS_WIZ_SENT_INTRO";

	//Question - Is the file now on this computer?
	String COMPRESS_WIZ_QUES_COMPUTER = "COMPRESS_WIZ_QUES_COMPUTER";

	//Radio button - The file is on this computer.
	String COMPRESS_WIZ_RADB_LOCAL_COMPUTER = "COMPRESS_WIZ_RADB_LOCAL_COMPUTER";

	//Radio button - The file is on another computer.
	String COMPRESS_WIZ_RADC_OTHER_COMPUTER = "COMPRESS_WIZ_RADC_OTHER_COMPUTER";

	//Wizard page sentence.
	String COMPRESS_WIZ_SENT_FILES = "COMPRESS_WIZ_SENT_FILES";

	//Wizard page question - Which file would you like to compress?
	String COMPRESS_WIZ_QUEM_ORIGINAL_FILE = "COMPRESS_WIZ_QUEM_ORIGINAL_FILE";
	
	/**
	 * The button to browse for the file to compress. It goes with the question just above.
	 */
	String COMPRESS_WIZ_BTTE_BROWSE_ORIGINAL_FILE = "COMPRESS_WIZ_BTTE_BROWSE_ORIGINAL_FILE";

	//Wizard page question - Which encryption key does the file use?
	String COMPRESS_WIZ_QUEM_ENCRYPTION_KEY = "COMPRESS_WIZ_QUEM_ENCRYPTION_KEY";
	
	//Wizard page question - What is the name and location of the compressed file to create?
	String COMPRESS_WIZ_SNCM_NEW_FILE = "COMPRESS_WIZ_SNCM_NEW_FILE";

	/**
	 * The button to browse for the name and location of the compressed file to create.
	 */
	String COMPRESS_WIZ_BTTE_BROWSE_NEW_FILE = "COMPRESS_WIZ_BTTE_BROWSE_NEW_FILE";
	
	//Closing wizard page sentence - ready to compress.
	String COMPRESS_WIZ_SENT_FINISH = "COMPRESS_WIZ_SENT_FINISH";

	//The title for the Compress Messages dialog.
	String COMPRESS_MESSAGES_DLG_WINT = "COMPRESS_MESSAGES_DLG_WINT";

	//Compress Messages dialog Message - Compress failed.
	String COMPRESS_MESSAGES_DLG_ERRM_COMPRESS_FAILED = "COMPRESS_MESSAGES_DLG_ERRM_COMPRESS_FAILED";
	
	
	
	//
	// Uncompress Wizard
	//
	
	//The title for the Uncompress Wizard.
	String UNCOMPRESS_WIZ_WINT = "UNCOMPRESS_WIZ_WINT";

	//Opening wizard page sentence - welcome.
	String UNCOMPRESS_WIZ_SENT_WELCOME = "UNCOMPRESS_WIZ_SENT_WELCOME";

	//Introductory wizard page sentence.
	String UNCOMPRESS_WIZ_SENT_INTRO = "UNCOMPRESS_WIZ_SENT_INTRO";

	//Question - Is the file now on this computer?
	String UNCOMPRESS_WIZ_QUES_COMPUTER = "UNCOMPRESS_WIZ_QUES_COMPUTER";

	//Radio button - The file is on this computer.
	String UNCOMPRESS_WIZ_RADB_LOCAL_COMPUTER = "UNCOMPRESS_WIZ_RADB_LOCAL_COMPUTER";

	//Radio button - The file is on another computer.
	String UNCOMPRESS_WIZ_RADC_OTHER_COMPUTER = "UNCOMPRESS_WIZ_RADC_OTHER_COMPUTER";

	//Wizard page sentence.
	String UNCOMPRESS_WIZ_SENT_FILES = "UNCOMPRESS_WIZ_SENT_FILES";

	//Wizard page question - Which file would you like to uncompress?
	String UNCOMPRESS_WIZ_QUEM_ORIGINAL_FILE = "UNCOMPRESS_WIZ_QUEM_ORIGINAL_FILE";
	
	/**
	 * The button to browse for the file to uncompress. It goes with the question just above.
	 */
	String UNCOMPRESS_WIZ_BTTE_BROWSE_ORIGINAL_FILE = "UNCOMPRESS_WIZ_BTTE_BROWSE_ORIGINAL_FILE";

	//Wizard page question - Which encryption key does the file use?
	String UNCOMPRESS_WIZ_QUEM_ENCRYPTION_KEY = "UNCOMPRESS_WIZ_QUEM_ENCRYPTION_KEY";
	
	//Wizard page question - What is the name and location of the uncompressed file to create?
	String UNCOMPRESS_WIZ_SNCM_NEW_FILE = "UNCOMPRESS_WIZ_SNCM_NEW_FILE";

	/**
	 * The button to browse for the name and location of the uncompressed file to create.
	 */
	String UNCOMPRESS_WIZ_BTTE_BROWSE_NEW_FILE = "UNCOMPRESS_WIZ_BTTE_BROWSE_NEW_FILE";
	
	//Closing wizard page sentence - ready to uncompress.
	String UNCOMPRESS_WIZ_SENT_FINISH = "UNCOMPRESS_WIZ_SENT_FINISH";

	//The title for the Uncompress Messages dialog.
	String UNCOMPRESS_MESSAGES_DLG_WINT = "UNCOMPRESS_MESSAGES_DLG_WINT";

	//Uncompress Messages dialog Message - Uncompress failed.
	String UNCOMPRESS_MESSAGES_DLG_ERRM_UNCOMPRESS_FAILED = "UNCOMPRESS_MESSAGES_DLG_ERRM_UNCOMPRESS_FAILED";
	
	
	
	//
	// Write File Wizard
	//

	//The title for the Write File Wizard.
	String WRITEFILE_WIZ_WINT = "WRITEFILE_WIZ_WINT";

	//Opening wizard page sentence - welcome.
	String WRITEFILE_WIZ_SENT_WELCOME = "WRITEFILE_WIZ_SENT_WELCOME";

	//Introductory wizard page sentence.
	String WRITEFILE_WIZ_SENT_INTRO = "WRITEFILE_WIZ_SENT_INTRO";

	//Question - Is the file now on this computer?
	String WRITEFILE_WIZ_QUES_COMPUTER = "WRITEFILE_WIZ_QUES_COMPUTER";

	//Radio button - The file is on this computer.
	String WRITEFILE_WIZ_RADB_LOCAL_COMPUTER = "WRITEFILE_WIZ_RADB_LOCAL_COMPUTER";

	//Radio button - The file is on another computer.
	String WRITEFILE_WIZ_RADC_OTHER_COMPUTER = "WRITEFILE_WIZ_RADC_OTHER_COMPUTER";

	//Wizard page sentence.
	String WRITEFILE_WIZ_SENT_FILES = "WRITEFILE_WIZ_SENT_FILES";

	//Wizard page question - Which database would you like to use as the source?
	String WRITEFILE_WIZ_QUEM_DATABASE_FILE = "WRITEFILE_WIZ_QUEM_DATABASE_FILE";

	/**
	 * The button to browse for the source database file. It goes with the question just above.
	 */
	String WRITEFILE_WIZ_BTTE_BROWSE_DATABASE_FILE = "WRITEFILE_WIZ_BTTE_BROWSE_DATABASE_FILE";
	
	//Wizard page question - Which encryption key does the database use?
	String WRTIEFILE_WIZ_QUEM_ENCRYPTION_KEY = "WRTIEFILE_WIZ_QUEM_ENCRYPTION_KEY";
	
	//Wizard page question label.
	String WRITEFILE_WIZ_SNCM_WRITE_FILE = "WRITEFILE_WIZ_SNCM_WRITE_FILE";

	/**
	 * The button to browse for the file named in the label just above.
	 */
	String WRITEFILE_WIZ_BTTE_BROWSE_WRITE_FILE = "WRITEFILE_WIZ_BTTE_BROWSE_WRITE_FILE";

	//Wizard page question - Would you like to generate a log file?
	String WRITEFILE_WIZ_SENT_LOG_FILE = "WRITEFILE_WIZ_SENT_LOG_FILE";

	//Check box for log file.
	String WRITEFILE_WIZ_CHKC_LOG_FILE = "WRITEFILE_WIZ_CHKC_LOG_FILE";

	/**
	 * The button to browse for the log file. It goes with the log file check box above.
	 */
	String WRITEFILE_WIZ_BTTE_BROWSE_LOG_FILE = "WRITEFILE_WIZ_BTTE_BROWSE_LOG_FILE";

	//Wizard page question - Would you like to generate a mirror log file?
	String WRITEFILE_WIZ_SENT_MIRROR_LOG_FILE = "WRITEFILE_WIZ_SENT_MIRROR_LOG_FILE";

	//Check box for mirror log file.
	String WRITEFILE_WIZ_CHKC_MIRROR_LOG_FILE = "WRITEFILE_WIZ_CHKC_MIRROR_LOG_FILE";

	/**
	 * The button to browse for the mirror log file. It goes with the mirror log file check box
	 * above.
	 */
	String WRITEFILE_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE = "WRITEFILE_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE";
	
	//Closing wizard page sentence - Press finish.
	String WRITEFILE_WIZ_SENT_FINISH = "WRITEFILE_WIZ_SENT_FINISH";
	
	
	
	//
	// Collation Wizard
	//

	//The title for the Collation wizard.
	String COLLATION_WIZ_WINT = "COLLATION_WIZ_WINT";

	//Message - There must be at least one active connection to create a collation file.
	String COLLATION_WIZ_ERRM_NO_CONNECTIONS = "COLLATION_WIZ_ERRM_NO_CONNECTIONS";

	//Message - Creation of collation file failed.
	String COLLATION_WIZ_ERRM_CREATE_COLLATION_FILE_FAILED = "COLLATION_WIZ_ERRM_CREATE_COLLATION_FILE_FAILED";

	//Opening wizard page sentence - welcome.
	String COLLATION_WIZ_SENT_WELCOME = "COLLATION_WIZ_SENT_WELCOME";

	//Introductory wizard page sentence.
	String COLLATION_WIZ_SENT_INTRO = "COLLATION_WIZ_SENT_INTRO";

	//Wizard page question - Which database would you like to use as the source?
	String COLLATION_WIZ_QUEM_DATABASE = "COLLATION_WIZ_QUEM_DATABASE";

	//Wizard page question - Which collation sequence would you like to use?
	String COLLATION_WIZ_QUEM_COLLATION = "COLLATION_WIZ_QUEM_COLLATION";

	//Wizard page sentence - Where would you like to place the collation file?
	String COLLATION_WIZ_SENT_FILE = "COLLATION_WIZ_SENT_FILE";

	//Wizard page question - What is the name and location of the file to create?
	String COLLATION_WIZ_SNCM_FILE = "COLLATION_WIZ_SNCM_FILE";

	//The button to browse the file system.
	String COLLATION_WIZ_BTTE_BROWSE = "COLLATION_WIZ_BTTE_BROWSE";

	//Wizard page sentence - Should empty mappings be included?
	String COLLATION_WIZ_SENT_INCLUDE_EMPTY_MAPPINGS = "COLLATION_WIZ_SENT_INCLUDE_EMPTY_MAPPINGS";

	//The checkbox saying whether to include empty mappings.
	String COLLATION_WIZ_CHKB_INCLUDE_EMPTY_MAPPINGS = "COLLATION_WIZ_CHKB_INCLUDE_EMPTY_MAPPINGS";

	//Wizard page sentence - Should extended characters be represented using hexadecimal notation?
	String COLLATION_WIZ_SENT_USE_HEX_FOR_EXTENDED = "COLLATION_WIZ_SENT_USE_HEX_FOR_EXTENDED";

	//The checkbox saying whether to use hexadecimal notation for extended characters.
	String COLLATION_WIZ_CHKB_USE_HEX_FOR_EXTENDED = "COLLATION_WIZ_CHKB_USE_HEX_FOR_EXTENDED";

	//Wizard page sentence - Would you like to edit it now?
	String COLLATION_WIZ_SENT_EDIT_NOW = "COLLATION_WIZ_SENT_EDIT_NOW";

	//The checkbox saying whether to edit the collation file now.
	String COLLATION_WIZ_CHKB_EDIT_NOW = "COLLATION_WIZ_CHKB_EDIT_NOW";

	//Closing wizard page sentence - last step.
	String COLLATION_WIZ_SENT_FINISH = "COLLATION_WIZ_SENT_FINISH";

	

	//
	// Translate Wizard
	//

	//The title for the Translate wizard.
	String TRANSLATE_WIZ_WINT = "TRANSLATE_WIZ_WINT";

	//Opening wizard page sentence - welcome.
	String TRANSLATE_WIZ_SENT_WELCOME = "TRANSLATE_WIZ_SENT_WELCOME";

	//Introductory wizard page sentence.
	String TRANSLATE_WIZ_SENT_INTRO = "TRANSLATE_WIZ_SENT_INTRO";

	//Wizard page sentence about the files.
	String TRANSLATE_WIZ_SENT_FILES = "TRANSLATE_WIZ_SENT_FILES";

	//Wizard page question - Which log file would you like to translate?
	String TRANSLATE_WIZ_QUEM_LOG_FILE = "TRANSLATE_WIZ_QUEM_LOG_FILE";

	//The button to browse the file system.
	String TRANSLATE_WIZ_BTTE_BROWSE_LOG_FILE = "TRANSLATE_WIZ_BTTE_BROWSE_LOG_FILE";

	//Wizard page question - Which encryption key does the log file use?
	String TRANSLATE_WIZ_QUEM_ENCRYPTION_KEY = "TRANSLATE_WIZ_QUEM_ENCRYPTION_KEY";

	//Wizard page question - What is the name and location of the translated SQL file to create?
	String TRANSLATE_WIZ_SNCM_SQL_FILE = "TRANSLATE_WIZ_SNCM_SQL_FILE";

}
