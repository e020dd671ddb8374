package com.ralrarix.motorfans.modules.mall.detail
