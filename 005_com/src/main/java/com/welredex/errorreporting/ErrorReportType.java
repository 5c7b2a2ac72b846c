package com.welredex.errorreporting;

/**
 * JAXB content interface for the error report type.
 */
public interface ErrorReportType {

    /**
     * Gets the value of the moduleVersionMinor property.
     *
     * @return int
     */
    int getModuleVersionMinor();

    /**
     * Sets the value of the moduleVersionMinor property.
     *
     * @param value int
     */
    void setModuleVersionMinor(int value);

    /**
     * Gets the value of the systemProperties property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getSystemProperties();

    /**
     * Sets the value of the systemProperties property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setSystemProperties(String value);

    /**
     * Gets the value of the module property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getModule();

    /**
     * Sets the value of the module property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setModule(String value);

    /**
     * Gets the value of the locale property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getLocale();

    /**
     * Sets the value of the locale property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setLocale(String value);

    /**
     * Gets the value of the product property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getProduct();

    /**
     * Sets the value of the product property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setProduct(String value);

    /**
     * Gets the value of the applicationVersionBuild property.
     *
     * @return int
     */
    int getApplicationVersionBuild();

    /**
     * Sets the value of the applicationVersionBuild property.
     *
     * @param value int
     */
    void setApplicationVersionBuild(int value);

    /**
     * Gets the value of the statsLog property.
     *
     * @return possible object is
     *         byte[]
     */
    byte[] getStatsLog();

    /**
     * Sets the value of the statsLog property.
     *
     * @param value allowed object is
     *              byte[]
     */
    void setStatsLog(byte[] value);

    /**
     * Gets the value of the miniDump property.
     *
     * @return possible object is
     *         byte[]
     */
    byte[] getMiniDump();

    /**
     * Sets the value of the miniDump property.
     *
     * @param value allowed object is
     *              byte[]
     */
    void setMiniDump(byte[] value);

    /**
     * Gets the value of the applicationVersionMajor property.
     *
     * @return int
     */
    int getApplicationVersionMajor();

    /**
     * Sets the value of the applicationVersionMajor property.
     *
     * @param value int
     */
    void setApplicationVersionMajor(int value);

    /**
     * Gets the value of the applicationVersionMinor property.
     *
     * @return int
     */
    int getApplicationVersionMinor();

    /**
     * Sets the value of the applicationVersionMinor property.
     *
     * @param value int
     */
    void setApplicationVersionMinor(int value);

    /**
     * Gets the value of the applicationVersionPatch property.
     *
     * @return int
     */
    int getApplicationVersionPatch();

    /**
     * Sets the value of the applicationVersionPatch property.
     *
     * @param value int
     */
    void setApplicationVersionPatch(int value);

    /**
     * Gets the value of the moduleVersionBuild property.
     *
     * @return int
     */
    int getModuleVersionBuild();

    /**
     * Sets the value of the moduleVersionBuild property.
     *
     * @param value int
     */
    void setModuleVersionBuild(int value);

    /**
     * Gets the value of the application property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getApplication();

    /**
     * Sets the value of the application property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setApplication(String value);

    /**
     * Gets the value of the moduleVersionMajor property.
     *
     * @return int
     */
    int getModuleVersionMajor();

    /**
     * Sets the value of the moduleVersionMajor property.
     *
     * @param value int
     */
    void setModuleVersionMajor(int value);

    /**
     * Gets the value of the vendor property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getVendor();

    /**
     * Sets the value of the vendor property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setVendor(String value);

    /**
     * Gets the value of the stackTrace property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getStackTrace();

    /**
     * Sets the value of the stackTrace property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setStackTrace(String value);

    /**
     * Gets the value of the moduleVersionPatch property.
     *
     * @return int
     */
    int getModuleVersionPatch();

    /**
     * Sets the value of the moduleVersionPatch property.
     *
     * @param value int
     */
    void setModuleVersionPatch(int value);

    /**
     * Gets the value of the charset property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getCharset();

    /**
     * Sets the value of the charset property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setCharset(String value);

    /**
     * Gets the value of the errorLog property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getErrorLog();

    /**
     * Sets the value of the errorLog property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setErrorLog(String value);

    /**
     * Gets the value of the crashLog property.
     *
     * @return possible object is
     *         byte[]
     */
    byte[] getCrashLog();

    /**
     * Sets the value of the crashLog property.
     *
     * @param value allowed object is
     *              byte[]
     */
    void setCrashLog(byte[] value);

    /**
     * Gets the value of the operatingSystem property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getOperatingSystem();

    /**
     * Sets the value of the operatingSystem property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setOperatingSystem(String value);

    /**
     * Gets the value of the customerComment property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getCustomerComment();

    /**
     * Sets the value of the customerComment property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setCustomerComment(String value);

}
