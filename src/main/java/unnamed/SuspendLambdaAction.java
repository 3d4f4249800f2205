package unnamed;

import app.host.DownloadPlayActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import movie.free.hd.asia.R;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

// The player-core button of the download player: a new player core plays the download on from where it was
public final class SuspendLambdaAction extends SuspendLambda implements Function2<Object, Object, Object> {
        public final DownloadPlayActivity activity;

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            VideoView player = activity.binding.detailPlayer;
            long position = player.getCurrentPosition();
            player.release();
            player.setPlayerFactory(AndroidMediaPlayerFactory.create());
            player.setUrl(activity.downloadList.get(activity.adapter.selectedIndex).getDownloadUrl());
            player.skipPositionWhenPlay((int) position);
            player.start();
            ToastUtils.show(R.string.player_core_system);
            return Unit.INSTANCE;
        }

        public SuspendLambdaAction(DownloadPlayActivity activity, Continuation<? super SuspendLambdaAction> completion) {
            super(2, (Continuation) completion);
            this.activity = activity;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new SuspendLambdaAction(activity, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((SuspendLambdaAction) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }
