package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import server.LocationRelay;
import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * Location sharing: a location line goes from one NettyClient to another of its group
 * through the relay stand-in, which the setting points them at. App does not compile yet, so the
 * host's plain Application runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NettyClientRelayTest {

    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private final NettyClient alice = new NettyClient();
    private final NettyClient bob = new NettyClient();

    @Before
    public void startRelay() throws Exception {
        System.setProperty("tour.relay", LocationRelay.start());
        HermesEventBus.getDefault().register(this);
    }

    @After
    public void disconnect() throws Exception {
        HermesEventBus.getDefault().unregister(this);
        for (NettyClient client : new NettyClient[]{alice, bob}) {
            client.disconnect();
            if (client.getChannel() != null) client.getChannel().close();
            client.eventLoopGroup.shutdownGracefully();
        }
    }

    /** NettyMessageHandler posts what a client receives as event 16. */
    @Subscribe
    public void onEvent(IndexedValue event) {
        if (event.index == 16) received.add((String) event.value);
    }

    @Test
    public void lineReachesTheOtherClientOfTheGroup() throws Exception {
        connect(alice);
        connect(bob);
        // a group of its own: clients of other tests may still be in theirs
        String group = "relay-test-" + System.nanoTime();
        String bobLine = "{\"krtno\":2,\"lat\":\"25.8\",\"lng\":\"114.9\",\"heading\":\"90\",\"rcid\":\"" + group + "\"}";
        String aliceLine = "{\"krtno\":1,\"lat\":\"25.9\",\"lng\":\"114.9\",\"heading\":\"0\",\"rcid\":\"" + group + "\"}";
        bob.getChannel().writeAndFlush(bobLine + "\r\n").sync();
        Thread.sleep(200);
        alice.getChannel().writeAndFlush(aliceLine + "\r\n").sync();
        assertEquals(aliceLine + "\r\n", received.poll(5, TimeUnit.SECONDS));
    }

    /** NettyClient.connect blocks while connected, as ShareLocationActivity runs it on its own thread. */
    private static void connect(final NettyClient client) throws InterruptedException {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    client.connect();
                } catch (Exception stopped) {
                    // disconnect() ends the reconnect timer
                }
            }
        }).start();
        for (int i = 0; i < 500 && (client.getChannel() == null || !client.getChannel().isActive()); i++) Thread.sleep(10);
    }
}
