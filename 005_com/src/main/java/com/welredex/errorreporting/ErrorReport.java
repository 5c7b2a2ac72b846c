package com.welredex.errorreporting;

import javax.xml.bind.Element;

/**
 * JAXB content interface for the error report element.
 */
public interface ErrorReport
    extends Element, ErrorReportType
{


}
