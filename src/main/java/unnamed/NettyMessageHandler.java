/*
 * Forwards each String read from the socket to HermesEventBus as event 16.
 */
package unnamed;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelHandlerAdapter;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class NettyMessageHandler extends ChannelHandlerAdapter {
    private final String tag = "NettyHandler";

    public NettyMessageHandler() {

    }

    @Override
    public void channelActive(final ChannelHandlerContext ctx) throws Exception {
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // The cast holds because NettyClient places a StringDecoder ahead of this handler.
        String result = (String) msg;
        HermesEventBus.getDefault().post(new IndexedValue(16, result));
    }
}
