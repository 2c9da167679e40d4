/*
 * Keeps one TCP connection to a relay server open with Netty and reconnects after it drops.
 * connect() builds a Bootstrap whose pipeline decodes incoming bytes to Strings and hands them to
 * NettyMessageHandler. It then blocks the calling thread until the channel closes. Whether the
 * attempt fails or the connection closes, the finally block schedules another connect() on
 * reconnectTimer one second later. That loop continues on the timer's thread until disconnect()
 * cancels the timer, closes the channel and shuts down the event loop group.
 */
package unnamed;

import android.util.Log;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.timeout.IdleStateHandler;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import io.netty.channel.Channel;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.ChannelFuture;

public class NettyClient {
    /**
     * Set once a connection succeeds and kept after it closes; null until the first successful
     * connect.
     */
    private Channel channel;
    public final String logTag = "HeartBeatReqHandler";
    EventLoopGroup eventLoopGroup = new NioEventLoopGroup();
    /**
     * One timer for every reconnect attempt. It is final, so once disconnect() cancels it, no
     * later connect() can schedule a retry.
     */
    final Timer reconnectTimer = new Timer();

    public NettyClient() {
    }

    public Channel getChannel() {
        return channel;
    }

    public static NettyClient getInstance() {
        return NettyClient.InstanceHolder.INSTANCE;
    }

    //连接服务器
    public void connect() throws Exception {
        try {
            // After disconnect() has shut the group down, a new group is made so a later connect()
            // can still open a socket.
            if (eventLoopGroup.isShuttingDown()) {
                eventLoopGroup = new NioEventLoopGroup();
            }
            //使用Bootstrap来连接服务器
            Bootstrap b = new Bootstrap();
            b.group(eventLoopGroup)
                    .channel(NioSocketChannel.class)
                    .option(ChannelOption.TCP_NODELAY, true)
                    .handler(new ChannelInitializer() {
                        @Override
                        public void initChannel(Channel ch) throws Exception {
                            initPipeline((SocketChannel) ch);
                        }

                        public void initPipeline(SocketChannel ch) throws IOException {
                            // Emits idle events after 10 seconds without reads, without writes, or
                            // without either.
                            ch.pipeline().addLast(new IdleStateHandler(10L, 10L, 10L, TimeUnit.SECONDS));//利用netty的IdleStateHandler来做空闲检测
                            ch.pipeline().addLast(new StringDecoder());
                            ch.pipeline().addLast(new StringEncoder());
                            // NettyMessageHandler casts each message to String, so it has to stay
                            // after the StringDecoder.
                            ch.pipeline().addLast("nettyHandler", new NettyMessageHandler());
                        }
                    });
            // The system property tour.relay ("host:port") points the socket at this machine.
            String[] relay = System.getProperty("tour.relay", "203.0.113.10:9999").split(":");
            // sync() throws if the connect fails, which leads to the catch and then the retry in
            // finally. A property without a colon or with a non-numeric port ends in the catch the
            // same way.
            ChannelFuture f = b.connect(relay[0], Integer.parseInt(relay[1])).sync();

            // Because sync() rethrows failures, this check is true whenever it is reached.
            if (f.isSuccess()) {
                Log.w("netty", "连接成功");
            }
// 保存channel
            channel = f.channel();
            // The channel is stored before blocking, so getChannel() and disconnect() can reach
            // the live channel while this thread waits for the close.
            f.channel().closeFuture().sync();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
// 断线重连，
            try {
            // Each attempt schedules the next, so a server that refuses connections gets a retry
            // every second. The task runs on the timer's single thread, which then blocks inside
            // connect() for as long as that connection lasts.
            reconnectTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        Log.w(logTag, "Netty断线重连");
                        connect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000L);
            } catch (IllegalStateException e) {
                Log.w(logTag, "Netty重连已停止");
            }
        }
    }

    public void disconnect() {
        // A cancelled Timer rejects new tasks, so connect() no longer schedules reconnection
        // once it returns.
        reconnectTimer.cancel(); //停止重连
        // Closing wakes the connect() blocked on closeFuture().sync(); its finally block then
        // finds the timer cancelled.
        if (channel != null) {
            channel.close();
        }
        eventLoopGroup.shutdownGracefully();
    }

    /**
     * INSTANCE is built when getInstance() first touches this class, and the JVM runs that
     * initialisation only once.
     */
    static class InstanceHolder {
        private static final NettyClient INSTANCE = new NettyClient();

        private InstanceHolder() {
        }
    }
}
