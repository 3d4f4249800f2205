package unnamed;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ProxyDownloadHandler implements RequestHandler {
    public final Context context;
    public final SessionInfo session;
    public final LoadClient requestClient;
    public final Executor executor;

    public ProxyDownloadHandler(Context context, SessionInfo session, LoadClient requestClient, Executor executorService) {
        this.context = context;
        this.session = session;
        this.requestClient = requestClient;
        this.executor = executorService;
    }

    @Override
    public final Object execute(ServerRequest request, ResponseConfig config, AdapterRequest adapterRequest) {
        // create and send request
        LoadRequest loadRequest = new LoadRequest(request, config, adapterRequest.params);
        LoadListener requestListener = new LoadListener(new CallbackLambda(this, adapterRequest, 6), null);
        LoadCall call = this.requestClient.newCall(loadRequest, requestListener);
        call.getResultFuture().addListener(new ResultListener((AdapterWrapper) adapterRequest.adapter), this.executor);
        ((AdCallback) adapterRequest.listener).attach(call.getHandle());
        return call.getResult();
    }

    @Override
    public final void dispatch(ServerRequest request, ResponseConfig config, AdapterRequest adapterRequest) throws AdapterException {
        AdapterWrapper adapter = (AdapterWrapper) adapterRequest.adapter;
        ServerPayload payload = (ServerPayload) request.payload.content;
        // config.data is passed in its string form and entries as a JSON string.
        String data = config.data.toString();
        String entries = JsonUtils.toJsonString(config.entries);
        Context context = this.context;
        AdapterConfig adapterConfig = payload.adapterConfig;
        AdListener listener = (AdListener) adapterRequest.listener;
        Objects.requireNonNull(adapter);
        try {
            adapter.delegate.loadAd(new ObjectWrapper<>(context), adapterConfig, data, entries, listener);
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }
}
