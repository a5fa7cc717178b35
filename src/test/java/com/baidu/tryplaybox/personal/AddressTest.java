/*
 * Drives the address list, the add/edit screen and the selector under Robolectric against the
 * rule's local API server, with user 1 logged in before each test. editor builds
 * AddModifyAddressActivity from the intent the list just started. pickRegion opens the region
 * dialog, turns the chosen wheels and confirms. add runs the whole add flow and waits for the
 * editor to finish. The tests cycle pause and resume before expecting new rows, and they also
 * check AddressItem ordering, the order of the save checks, and the selector's result.
 */
package com.baidu.tryplaybox.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.personal.model.AddressItem;
import com.baidu.tryplaybox.testing.ApiServerRule;
import com.baidu.tryplaybox.view.wheel.WheelView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import apiserver.Record;
import apiserver.Table;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The address list, the add/edit screen with its region wheels (assets/province_data.xml:
 * provinces 北京市, 上海市, 广东省, 浙江省, 江苏省, 四川省) and the selector the gift exchange opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws InterruptedException {
        AppContext.setDeviceIdentifier("866000000000001");
        api.login(context, 1);
    }

    /**
     * The decor view, so ListRows searches the whole window for the list.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The add/edit screen that the last click on the list screen started. */
    private static AddModifyAddressActivity editor(Activity from) {
        // getNextStartedActivity consumes the intent, so each tap that opens the editor must be
        // followed by exactly one call here.
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(AddModifyAddressActivity.class, next).setup().get();
    }

    /** Opens the region picker, turns the wheels that are given (-1 leaves one) and confirms. */
    private static void pickRegion(Activity editor, int province, int city, int district) {
        editor.findViewById(R.id.city).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // wheels and items are index-aligned: item i is applied to wheel i, in the order province,
        // city, district.
        int[] wheels = {R.id.province, R.id.city, R.id.district};
        int[] items = {province, city, district};
        for (int i = 0; i < 3; i++) {
            // A negative index leaves that wheel where the picker opened it.
            if (items[i] >= 0) {
                ((WheelView) picker.findViewById(wheels[i])).setCurrentItem(items[i]);
            }
        }
        // Confirming writes the chosen region into the city field and fills the zip code, as the
        // edit step checks.
        picker.findViewById(R.id.ok).performClick();
    }

    private void add(AddressActivity list, String name, int province, int city, int district, String detail)
            throws Exception {
        // The add button sits inside the row whose text starts with the add-address label, so it
        // is found through ListRows like any row.
        ListRows.find(root(list), "新增收货地址").findViewById(R.id.address_add).performClick();
        AddModifyAddressActivity add = editor(list);
        ((EditText) add.findViewById(R.id.name)).setText(name);
        ((EditText) add.findViewById(R.id.phone)).setText("13900000002");
        pickRegion(add, province, city, district);
        ((EditText) add.findViewById(R.id.address)).setText(detail);
        add.findViewById(R.id.save).performClick();
        // The editor finishes only after the save went through, and the toast is read after that.
        ApiServerRule.idleUntil(add::isFinishing);
        assertEquals("地址保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addTwoEditOneWithTheWheelsDeleteOne() throws Exception {
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class).setup();
        AddressActivity list = controller.get();
        // The user starts with one address, the default one, which later appears with the 【默认】
        // prefix.
        ApiServerRule.idleUntil(() -> ListRows.count(root(list)) == 1);

        // Indices follow the province order in the class comment: province 2 is 广东省 and province 3
        // is 浙江省; city 1 and district 2 give 深圳市南山区, as the row at 564 shows.
        add(list, "李四", 2, 1, 2, "科技园路8号");
        add(list, "王五", 3, 0, 1, "文三路100号");
        // Pause and resume come before the expected three rows, the starting one plus the two
        // added.
        controller.pause().resume();
        ApiServerRule.idleUntil(() -> ListRows.count(root(list)) == 3);
        ListRows.find(root(list), "广东省深圳市南山区科技园路8号");

        // The picker opens on the address's region; only the district wheel is turned.
        ListRows.find(root(list), "李四").performClick();
        AddModifyAddressActivity edit = editor(list);
        // Only the district wheel turns to index 1, so the region becomes 广东省深圳市罗湖区 and the picker
        // sets zip 518001.
        pickRegion(edit, -1, -1, 1);
        assertEquals("广东省深圳市罗湖区", text(edit, R.id.city));
        assertEquals("518001", text(edit, R.id.zip_code));
        edit.findViewById(R.id.save).performClick();
        ApiServerRule.idleUntil(edit::isFinishing);

        ListRows.find(root(list), "王五").performClick();
        AddModifyAddressActivity delete = editor(list);
        // The header action button on the editor deletes this address and closes the screen.
        delete.findViewById(R.id.head_action_btn).performClick();
        ApiServerRule.idleUntil(delete::isFinishing);

        controller.pause().resume();
        // Two rows remain, the default first, and the edited address shows its new district.
        ApiServerRule.idleUntil(() -> ListRows.count(root(list)) == 2);
        ListRows.find(root(list), "【默认】北京市北京市海淀区中关村大街1号");
        ListRows.find(root(list), "广东省深圳市罗湖区科技园路8号");
    }

    @Test
    public void manyAddressesSortWithTheDefaultFirst() throws Exception {
        // Sixty-four items where only id 23 is the default: sorting puts 23 first, then 0, and 63
        // stays last.
        List<AddressItem> items = new ArrayList<>();
        for (int i = 0; i < 64; i++) {
            items.add(new AddressItem());
            items.get(i).addressId = i;
            items.get(i).isDefault = i == 23;
        }
        Collections.sort(items);
        assertEquals(23, items.get(0).addressId);
        assertEquals(0, items.get(1).addressId);
        assertEquals(63, items.get(63).addressId);
    }

    @Test
    public void saveRefusesAnIncompleteAddressBeforeSending() {
        AddModifyAddressActivity add = Robolectric.buildActivity(AddModifyAddressActivity.class).setup().get();
        // Counted before any tap, so the final check proves that no refused save reached the
        // server.
        int before = api.server().state().table("address").findAll("uid", "1").size();
        // The refusals are in the order the save checks fields. Each step fixes only the refused
        // field, so the next check fires. Step 0 gives a name and a ten-digit phone starting with
        // 2, which is refused. Step 1 gives a valid phone, so the region is refused. Step 2 picks
        // a region, so the detail is refused. Step 3 gives the detail and a four-digit zip, so the
        // zip is refused.
        String[] refusals = {"请填写收货人姓名", "请填写正确的手机号码", "请选择所在地区", "请填写详细地址", "请填写邮政编码"};
        for (int step = 0; step < refusals.length; step++) {
            add.findViewById(R.id.save).performClick();
            assertEquals(refusals[step], ShadowToast.getTextOfLatestToast());
            switch (step) {
                case 0:
                    ((EditText) add.findViewById(R.id.name)).setText("李四");
                    ((EditText) add.findViewById(R.id.phone)).setText("2390000000");
                    break;
                case 1:
                    ((EditText) add.findViewById(R.id.phone)).setText("13900000002");
                    break;
                case 2:
                    pickRegion(add, 2, 1, 2);
                    break;
                default:
                    ((EditText) add.findViewById(R.id.address)).setText("科技园路8号");
                    ((EditText) add.findViewById(R.id.zip_code)).setText("5180");
                    break;
            }
        }
        assertEquals(before, api.server().state().table("address").findAll("uid", "1").size());
    }

    @Test
    public void selectorReturnsTheTickedAddress() throws Exception {
        Table addresses = api.server().state().table("address");
        // Status 0 adds a non-default address straight into the server table, so the selector
        // lists at least two rows.
        Record other = addresses.add(new Record().set("uid", 1).set("receiver", "赵六").set("mobile", "13900000004")
                .set("addr_provice", "江苏省").set("addr_city", "南京市").set("addr_district", "鼓楼区")
                .set("address", "中山路1号").set("zip_code", "210009").set("status", 0));
        AddressSelectorActivity selector = Robolectric.buildActivity(AddressSelectorActivity.class).setup().get();
        ApiServerRule.idleUntil(() -> ListRows.count(root(selector)) >= 2);

        // Ticks the added address, then commits with the button in the add-address row.
        ListRows.find(root(selector), "赵六").findViewById(R.id.selected).performClick();
        ListRows.find(root(selector), "新增收货地址").findViewById(R.id.commit).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        // The result intent carries the ticked record's server id; a missing extra would read as 0
        // and fail.
        assertEquals(other.getInt("id"), shadowOf(selector).getResultIntent()
                .getLongExtra(AddressSelectorActivity.addressIdExtra, 0));
    }
}
