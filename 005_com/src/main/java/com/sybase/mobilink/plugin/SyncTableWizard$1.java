package com.sybase.mobilink.plugin;

/*SYNTHETIC*/ class SyncTableWizard$1 {
}
