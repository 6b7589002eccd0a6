/*
 * Handler for the 5g tab that mirrors Tab24gClickListener. After logging the click through a
 * JoinPoint, it highlights the 5g title and underline and hides the 24g underline. It then sets
 * selectedBand to 1 and starts a new load task, so the QR code is rebuilt for that band.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class Tab5gClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickTrace;

    static {
        initClickTrace();
    }

    final GatewayWifiQrCodeFragment fragment;

    Tab5gClickListener(GatewayWifiQrCodeFragment fragment1) {
        fragment = fragment1;
    }

    private static void initClickTrace(){
        Factory factory = new Factory("GatewayWifiQRCodeFragment.java", Tab5gClickListener.class);
        clickTrace = factory.makeSJP("method-execution", factory.
                makeMethodSig("1", "onClick",
                        "com.telvetor.fragment.GatewayWifiQRCodeFragment$3",
                        "android.view.View", "v", "", "void"), 158);
    }

    @Override
    public void onClick(View v) {
        JoinPoint onClickJPO = Factory.makeJP(clickTrace, this, this, v);
        AspectHelper.getAspect().logMethodCall(onClickJPO);

        fragment.title24g.setText(fragment.activity.getResources().getString(R.string.gateway_information_24g_qrcode));
        fragment.title24g.setTextColor(fragment.activity.getResources().getColor(R.color.tab_unselected));
        fragment.line24g.setVisibility(View.GONE);
        fragment.title5g.setText(fragment.activity.getResources().getString(R.string.gateway_information_5g_qrcode));
        fragment.title5g.setTextColor(fragment.activity.getResources().getColor(R.color.tab_selected));
        fragment.fiveGTabLine.setVisibility(View.VISIBLE);
        // The value 1 makes the load task fetch band 2 from the Wi-Fi API into the 5g fields, and
        // makes generateQrCode encode those fields.
        fragment.selectedBand = 1;

        // Each click needs a new task, since an AsyncTask runs only once. Window touches stay
        // blocked from this task's onPreExecute until its onPostExecute.
        fragment.gatewayInfoTask = new GatewayWifiQrCodeLoadTask(fragment);
        fragment.gatewayInfoTask.execute();
    }
}
