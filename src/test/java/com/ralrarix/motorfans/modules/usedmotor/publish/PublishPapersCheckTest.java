/*
 * Builds the papers checker and combines it through andOf and orOf, then runs it on DTOs whose
 * fields are filled one at a time. failure turns a rejection into its message. Each test first
 * reads which rule failed, then shows the DTO passing once that field is filled.
 */
package com.ralrarix.motorfans.modules.usedmotor.publish;

import static com.ralrarix.motorfans.modules.base.chaos.CheckersKt.andOf;
import static com.ralrarix.motorfans.modules.base.chaos.CheckersKt.orOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralrarix.motorfans.modules.base.chaos.BasicChecker;
import com.ralrarix.motorfans.modules.base.chaos.ComposeChecker;
import com.ralrarix.motorfans.modules.base.chaos.NotEmpty;
import com.ralrarix.motorfans.modules.base.chaos.Nonnull;
import com.ralrarix.motorfans.modules.base.chaos.True;
import com.ralrarix.motorfans.modules.usedmotor.publish.bean.UsedMotorPublishDto;

import org.junit.Test;

/**
 * The papers rules of the used-motorcycle publish form, as PublishStep2 puts them together: a
 * plate only for a registered motorcycle (placeStatus 0), an 8-digit invoice number only for an
 * invoiced one (placeStatus 1), and the region always.
 */
public class PublishPapersCheckTest {

    /**
     * The checkers are combined through generic calls, whose unchecked warnings this silences.
     */
    @SuppressWarnings("unchecked")
    private static BasicChecker<UsedMotorPublishDto> papersChecker() {
        // By the tests, the region rule fails first when the region is missing. The plate
        // alternative lets placeStatus 1 and 2 pass with no plate, and the invoice alternative
        // lets 0 and 2 pass with no invoice number.
        return andOf(
                new OwnerProvinceFieldChecker(new Nonnull(() -> new IllegalStateException("请选择车辆所在区域"))),
                orOf(new ComposeChecker<UsedMotorPublishDto>(() -> new IllegalStateException("请按行驶证填写车辆牌号")),
                        new PlaceStatusSetChecker(new True(null)),
                        new LicensePlateFieldChecker(new NotEmpty(null))),
                orOf(new ComposeChecker<UsedMotorPublishDto>(() -> new IllegalStateException("请按发票填写正确8位发票号码")),
                        new PlaceStatusNotTypeOneChecker(new True(null)),
                        new BillNumberLengthChecker(new True(null))));
    }

    /**
     * fail raises an AssertionError, not an IllegalStateException, so a DTO that passes escapes
     * the catch and fails the test; the return after it only satisfies the compiler.
     */
    private static String failure(UsedMotorPublishDto dto) {
        try {
            papersChecker().check(dto);
            fail("passed");
            return null;
        } catch (IllegalStateException e) {
            return e.getMessage();
        }
    }

    @Test
    public void registeredMotorcycleNeedsItsPlate() {
        UsedMotorPublishDto dto = new UsedMotorPublishDto();
        dto.setOwnerProvince("浙江");
        dto.setPlaceStatus(0);
        // The region is set and the status is 0, so the plate rule is the one that fails.
        assertEquals("请按行驶证填写车辆牌号", failure(dto));
        dto.setLicensePlateNumber("A12345");
        assertTrue(papersChecker().check(dto));
    }

    @Test
    public void invoicedMotorcycleNeedsAnEightDigitInvoiceNumberButNoPlate() {
        UsedMotorPublishDto dto = new UsedMotorPublishDto();
        dto.setOwnerProvince("浙江");
        dto.setPlaceStatus(1);
        dto.setBillNum("1234567");
        // "1234567" has 7 digits, one short of the 8 required; "12345678" then passes, even with
        // no plate set.
        assertEquals("请按发票填写正确8位发票号码", failure(dto));
        dto.setBillNum("12345678");
        assertTrue(papersChecker().check(dto));
    }

    @Test
    public void regionIsAlwaysNeeded() {
        UsedMotorPublishDto dto = new UsedMotorPublishDto();
        // Status 2 needs neither a plate nor an invoice, so only the missing region fails.
        dto.setPlaceStatus(2);
        assertEquals("请选择车辆所在区域", failure(dto));
        dto.setOwnerProvince("浙江");
        assertTrue(papersChecker().check(dto));
        // A True checker built with a null supplier answers false for FALSE instead of throwing.
        assertFalse(new True(null).check(Boolean.FALSE));
    }
}
