/*
 * Renders numeric cells right-aligned, formatting them with a default-locale NumberFormat. The
 * constructor sets its digit limits: the defaults, up to 10 or 15 fraction digits for REAL or
 * DOUBLE, or a fixed precision and scale.
 */
package com.sybase.resultSetTable;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Types;
import java.text.NumberFormat;

import javax.swing.SwingConstants;

class NumericCellRenderer extends BaseCellRenderer
{
    NumberFormat _formatter = null;
    
    NumericCellRenderer()
    {
        _formatter = NumberFormat.getInstance();
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    NumericCellRenderer(int sqlType)
    {
        _formatter = NumberFormat.getInstance();
        if(sqlType == Types.REAL)
        {
            _formatter.setMaximumFractionDigits(10);
        }
        else if(sqlType == Types.DOUBLE)
        {
            _formatter.setMaximumFractionDigits(15);
        }
        else
        {
            throw new IllegalArgumentException(
                            "Unsupported SQLType " + sqlType);
        }
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    NumericCellRenderer(int precision, int scale)
    {
        _formatter = NumberFormat.getInstance();
        _formatter.setMaximumIntegerDigits(precision);
        _formatter.setMaximumFractionDigits(scale);
        // Minimum and maximum fraction digits are equal, so with precision 7 and scale 2 the value
        // 1234.5 shows as "1,234.50" in an English locale.
        _formatter.setMinimumFractionDigits(scale);
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    protected Object getDisplayValue(NullAwareTable table, Object value)
    {
        try
        {
            // BigDecimal and BigInteger values are returned unformatted, so the precision and
            // scale limits do not apply to them; a non-number makes format throw and is shown as
            // is.
            if(!(value instanceof BigDecimal || value instanceof BigInteger))
                value = _formatter.format(value);
        }
        catch(IllegalArgumentException e)
        {
            // not formattable as a number; show the value as is
        }
        return value;
    }
}
