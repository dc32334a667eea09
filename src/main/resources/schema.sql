CREATE TABLE IF NOT EXISTS `acl_user` (
    `id` INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `username` VARCHAR(100) NOT NULL UNIQUE,
    `password` VARCHAR(255) NOT NULL,
    `full_name` VARCHAR(255),
    `email` VARCHAR(255),
    `mobile` VARCHAR(50),
    `cp_id` VARCHAR(50),
    `deleted` INT NOT NULL DEFAULT 0,
    `status` INT NOT NULL DEFAULT 1
);

CREATE TABLE IF NOT EXISTS `acl_user_group` (
    `user_id` INT NOT NULL,
    `group_id` INT NOT NULL,
    PRIMARY KEY (`user_id`, `group_id`)
);

CREATE TABLE IF NOT EXISTS `acl_action` (
    `name` VARCHAR(100) NOT NULL PRIMARY KEY,
    `status` INT NOT NULL DEFAULT 1
);

CREATE TABLE IF NOT EXISTS `acl_action_object` (
    `action_name` VARCHAR(100) NOT NULL,
    `object_id` INT NOT NULL,
    `object_type` INT NOT NULL,
    `allow` INT NOT NULL DEFAULT 1
);

CREATE TABLE IF NOT EXISTS `acl_entity_object` (
    `entity_id` INT NOT NULL,
    `entity_type` INT NOT NULL,
    `object_id` INT NOT NULL,
    `object_type` INT NOT NULL,
    `allow` INT NOT NULL DEFAULT 1
);

CREATE TABLE IF NOT EXISTS `log_user` (
    `action` VARCHAR(100),
    `event` INT,
    `user_id` INT,
    `object_id` INT,
    `object_type` INT,
    `created_time` DATETIME,
    `result` INT,
    `information` TEXT,
    `ip` VARCHAR(50),
    `description` TEXT
);
