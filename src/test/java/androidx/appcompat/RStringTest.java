/*
 * Checks under Robolectric that every public field of R$string holds a resource id whose entry
 * name equals the field's name and whose resource type is string.
 */
package androidx.appcompat;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RStringTest {

    @Test
    public void eachIdNamesItsOwnString() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Field[] fields = R$string.class.getFields();
        // The field count is fixed at 28, so adding or removing a string breaks this test.
        assertEquals(28, fields.length);
        for (Field field : fields) {
            // The fields are static, so they are read with a null receiver.
            int id = field.getInt(null);
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            assertEquals("string", resources.getResourceTypeName(id));
        }
    }
}
