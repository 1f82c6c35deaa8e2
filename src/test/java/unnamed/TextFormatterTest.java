/*
 * Pins TextFormatter's money helpers with inputs whose stored double lies just below the decimal
 * text, such as 1.005, 2.675 and 12.345. Rounding the raw binary value would go down on these, but
 * the expected results go up.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Money rules: amounts round half up at two decimals; display text drops trailing zeros, the
 * fixed form keeps two decimals.
 */
public class TextFormatterTest {

    @Test
    public void formatMoneyShowsAtMostTwoDecimals() {
        // Whole amounts must show no decimal point, and 2500 must stay 2500 rather than an
        // exponent form. 12.345, stored slightly below 12.345, must still show 12.35.
        assertEquals("6.5", TextFormatter.formatMoney(100 * 0.065));
        assertEquals("25", TextFormatter.formatMoney(25d));
        assertEquals("2500", TextFormatter.formatMoney(2500d));
        assertEquals("12.35", TextFormatter.formatMoney(12.345));
        // 0.1 + 0.2 is 0.30000000000000004 as a double and must show as 0.3. The int results 50 -
        // 80 and 0 widen to double.
        assertEquals("0.3", TextFormatter.formatMoney(0.1 + 0.2));
        assertEquals("-30", TextFormatter.formatMoney(50 - 80));
        assertEquals("0", TextFormatter.formatMoney(0));
    }

    @Test
    public void round2RoundsHalfUpOnTheDecimalValue() {
        // Rounding the stored binary values would give 1.00 and 2.67, not 1.01 and 2.68. Negative
        // halves round away from zero, so -1.005 becomes -1.01.
        assertEquals(1.01, TextFormatter.round2(1.005), 0);
        assertEquals(2.68, TextFormatter.round2(2.675), 0);
        assertEquals(69.5, TextFormatter.round2(100 - 30.5), 0);
        assertEquals(10.0, TextFormatter.round2(12.5 * 0.8), 0);
        assertEquals(0.3, TextFormatter.round2(0.1 + 0.2), 0);
        assertEquals(-1.01, TextFormatter.round2(-1.005), 0);
    }

    @Test
    public void toFixed2StringKeepsTwoDecimalsAndParsesBack() {
        // Two decimals are always kept, so 12.5 pads to 12.50 and 3 to 3.00. 0.065 rounds up to
        // 0.07, and the text must parse back with Double.valueOf.
        assertEquals("12.50", TextFormatter.toFixed2String(12.5));
        assertEquals("3.00", TextFormatter.toFixed2String(3));
        assertEquals("0.07", TextFormatter.toFixed2String(0.065));
        assertEquals(12.35, Double.valueOf(TextFormatter.toFixed2String(12.345)), 0);
    }
}
