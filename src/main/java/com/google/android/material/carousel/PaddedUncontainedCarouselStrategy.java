/*
 * Wraps an uncontained carousel strategy and shifts its keylines by horizontalPadding, so items
 * sit inset from the carousel's leading edge. The delegate builds the keyline state, and this
 * class rebuilds it with the same item size, masks and focal range. The delegate must be assigned
 * before the first measure.
 */
package com.google.android.material.carousel;

import android.view.View;

import java.util.List;

public final class PaddedUncontainedCarouselStrategy extends CarouselStrategy {
  public UncontainedCarouselStrategy delegate;
  public int horizontalPadding;

  @Override
  public StrategyType getStrategyType() {
    return StrategyType.UNCONTAINED;
  }

  @Override
  public KeylineState onFirstChildMeasuredWithMargins(
      CarouselLayoutManager carousel, View child) {
    KeylineState originalKeylineState =
        delegate.onFirstChildMeasuredWithMargins(carousel, child);
    // Zero or negative padding returns the delegate's state unchanged.
    if (horizontalPadding <= 0) {
      return originalKeylineState;
    }

    // The carousel's size along its scroll axis.
    int originalCarouselSize = carousel.isHorizontal() ? carousel.mWidth : carousel.mHeight;
    float originalItemSize = originalKeylineState.itemSize;
    List<KeylineState.Keyline> originalKeylines = originalKeylineState.keylines;

    KeylineState.Builder builder = new KeylineState.Builder(originalItemSize, originalCarouselSize);
    for (int i = 0, size = originalKeylines.size(); i < size; i++) {
      KeylineState.Keyline keyline = originalKeylines.get(i);
      boolean isAnchor = keyline.isAnchor;
      // Only a leading anchor keeps its offset; every other keyline moves by the padding, e.g. 100
      // becomes 116 with padding 16.
      if (isAnchor && i == 0) {
        builder.addKeyline(
            keyline.locOffset,
            keyline.mask,
            keyline.maskedItemSize,
            /* isFocal= */ false,
            /* isAnchor= */ true,
            keyline.cutoff);
      } else {
        float locOffset = keyline.locOffset + horizontalPadding;
        int firstFocalIndex = originalKeylineState.firstFocalKeylineIndex;
        int lastFocalIndex = originalKeylineState.lastFocalKeylineIndex;
        // Keylines outside the delegate's first-to-last focal range stay non-focal; those inside
        // become focal with a cutoff of 0.
        if (i > lastFocalIndex || firstFocalIndex > i) {
          builder.addKeyline(locOffset, keyline.mask, keyline.maskedItemSize, false, isAnchor);
        } else {
          builder.addKeyline(locOffset, keyline.mask, keyline.maskedItemSize, /* isFocal= */ true, /* isAnchor= */ false, 0);
        }
      }
    }

    return builder.build();
  }
}
