package com.movieapi.xsite;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import unnamed.BaseModule;
import unnamed.FetchWebMediaContinuation;
import unnamed.Media;
import unnamed.VideoSourceRepository;

/**
 * The movie source whose medias are web pages: the media of each page is fetched from the app's
 * server when the video's detail loads.
 */
public class Xmovie extends BaseModule {
    public Xmovie() {
        super(22);
    }

    @Override
    public Object mediaOf(Media media, Continuation<? super Media> completion) {
        return fetchWebMedia(this, media.getUrl(), completion);
    }

    /** The media found in the web page, resumed through its continuation frame. */
    public static Object fetchWebMedia(Xmovie owner, String page, Continuation<? super Media> completion) {
        FetchWebMediaContinuation frame;
        if (completion instanceof FetchWebMediaContinuation && (((FetchWebMediaContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (FetchWebMediaContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FetchWebMediaContinuation(owner, (Continuation) completion);
        }
        Object result = frame.result;
        if (frame.label == 0) {
            ResultKt.throwOnFailure(result);
            frame.label = 1;
            result = VideoSourceRepository.getService().webMedia(page, frame);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else if (frame.label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return result;
    }
}
