/*
 * Builds, for tests, an intent aimed at the app's entry activity that carries a WeChat response
 * bundle plus the envelope extras of a WeChat reply.
 */
package jobs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** The intent with which the WeChat app answers a request: the response bundle in WeChat's signed envelope. */
final class WeChatAnswer {

    private WeChatAnswer() {
    }

    static Intent to(Context app, Class<?> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        // resp writes its fields into bundle, whose entries putExtras then adds to the intent.
        resp.toBundle(bundle);
        // content, sdk and the package name feed both their own extras and the checksum call, so
        // each pair must stay identical.
        String content = "weixin://sendresp?appid=" + app.getPackageName();
        int sdk = 0x27000D00;
        return new Intent(app, entry).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", resp.getType());
    }
}
