package com.tornerex.player.online.module

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * 다음 주석은 어노테이션 처리기가 앱을 반영하는 모듈을 생성하므로 다음을 주석 처리하면 안됩니다.
 * 최소한 하나의 사용자 지정 확장이 있는 Glide의 구성 요소(Glide 인스턴스)
 * {@link AppGlideModule} 구현을 사용할 수 있습니다.
 */
@GlideModule
class MyAppGlideModule: AppGlideModule() {}
