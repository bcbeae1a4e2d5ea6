/*
 * Holds one page of a product's material feed as read from the server: the product card, the
 * posts, and has_more, which tells whether another page can be asked for. Every field has a getter
 * only, and any object or list may be null when the response omits it.
 */
package com.meldevio.app.modules.goods.beans;

import java.util.List;

/**
 * One page of a product's marketing materials: the product card, the material posts and whether
 * more pages follow.
 */
public class MaterialsDetailBean {
    /**
     * False when the key is absent, so such a response ends paging.
     */
    private boolean has_more;
    private ProductBean product;
    private List<MaterialsBean> materials;

    public boolean isHas_more() {
        return has_more;
    }

    public ProductBean getProduct() {
        return product;
    }

    public List<MaterialsBean> getMaterials() {
        return materials;
    }

    public static class ProductBean {
        private String name;
        /**
         * Both prices are kept as text, not numbers.
         */
        private String price;
        private String line_price;
        private String image;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getLine_price() {
            return line_price;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * One post: author, text, share count and its pictures.
     */
    public static class MaterialsBean {
        private String id;
        private String avatar;
        private String user_name;
        /**
         * The time and share count are plain text; nothing here parses them.
         */
        private String create_at;
        private String share_num;
        private String content;
        private List<ResourceBean> resource;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getShare_num() {
            return share_num;
        }

        public String getContent() {
            return content;
        }

        public List<ResourceBean> getResource() {
            return resource;
        }

        /**
         * Two urls per picture, a thumbnail and an original, each readable on its own.
         */
        public static class ResourceBean {
            private String thumbnail;
            private String original_url;

            public String getThumbnail() {
                return thumbnail;
            }

            public String getOriginal_url() {
                return original_url;
            }
        }
    }
}
